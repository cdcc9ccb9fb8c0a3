package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class FollowCallback2 extends CancelableToastRequest<Void> {
    final FollowDialogClickListener holder;

    FollowCallback2(FollowDialogClickListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        // Clearing followRequest allows another follow request.
        this.holder.activity.followRequest = null;
    }

    @Override
    public void onSuccess(Void result) {
        // Updates local state in this order: the friend list, the static unfollow notice, the
        // button, the label, and finally the list row.
        AccountManager.getFriendManager(this.holder.activity).remove(this.holder.user.getUsername());
        AddFollowingActivity.onUnfollowed(this.holder.activity, this.holder.user.getUsername());
        this.holder.followButton.setSelected(false);
        this.holder.followLabel.setVisibility(View.GONE);
        int index = this.holder.activity.adapter.indexOf(this.holder.user.getUsername());
        // indexOf returns -1 when the user is not in the list, so there is nothing to remove.
        if (index != -1)
            this.holder.activity.adapter.removeAt(index);
    }

    @Override
    public boolean isCanceled() {
        // Unlike the UGC callbacks, this one asks for login with code 0.
        AccountManager.showLoginDialog(this.holder.activity, 0, true);
        return true;
    }
}
