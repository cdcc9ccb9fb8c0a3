/*
 * Completes a follow request made from FollowedActivity: on success it records the user in the
 * friend manager, marks the follow button selected and shows the badge if that user follows back.
 * onFinish clears the activity's request field.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.CancelableToastRequest;

class FollowTask extends CancelableToastRequest<Void> {
    final FollowedActivity activity;
    final Follow follow;
    final View button;
    final View followMeBadge;

    FollowTask(FollowedActivity act, Context ctx, Follow f, View b2, View b3) {
        super(ctx);
        activity = act;
        follow = f;
        button = b2;
        followMeBadge = b3;
    }

    @Override
    public void onSuccess(Void response) {
        AccountManager.getFriendManager(activity).add(
                follow.getUsername(), follow.getNick(),
                follow.getProfileImage(),
                null);
        button.setSelected(true);
        if (follow.getFollowMe()) {
            followMeBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        activity.request = null;
    }

    @Override
    public boolean isCanceled() {
        // Reporting the request as canceled also opens the login dialog; this override returns
        // true on every call.
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }
}
