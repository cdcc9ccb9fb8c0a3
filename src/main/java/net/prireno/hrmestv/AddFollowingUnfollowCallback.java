package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class AddFollowingUnfollowCallback extends CancelableToastRequest<Void> {
    final UnfollowDialogClickListener holder;

    AddFollowingUnfollowCallback(UnfollowDialogClickListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        // Clearing progressRequest allows another follow request.
        this.holder.activity.progressRequest = null;
    }

    @Override
    public void onSuccess(Void result) {
        // Updates local state in this order: the friend list, the chat conversation, the
        // button, the label, and finally the list row.
        AccountManager.getFriendManager(this.holder.activity).remove(this.holder.user.getUsername());
        this.holder.activity.clearConversation(this.holder.user.getUsername());
        this.holder.followButton.setSelected(false);
        this.holder.followLabel.setVisibility(View.GONE);
        int index = this.holder.activity.adapter.indexOfUsername(this.holder.user.getUsername());
        // indexOfUsername returns -1 when the user is not in the list, so there is nothing to mark.
        if (index != -1)
            this.holder.activity.adapter.unfollow(index);
    }

    @Override
    public boolean isCanceled() {
        // Unlike the UGC callbacks, this one asks for login with code 0.
        AccountManager.showLoginDialog(this.holder.activity, 0, true);
        return true;
    }
}
