/*
 * Follows the profile's user. On success it adds the user, with nickname and profile image, to the
 * friend manager and shows the views of a followed profile; on finish it clears the activity's
 * request field.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UserProfileFollowTask extends CancelableToastRequest<Void> {
    final UserProfileActivity activity;

    UserProfileFollowTask(UserProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AccountManager.getFriendManager(activity).add(activity.username, activity.nickname, activity.profileImage, null);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.loginPromptView.setVisibility(View.GONE);
        activity.reportView.setVisibility(View.VISIBLE);
        // The message button shows only if UserProfileFollowListCallback ran with following set.
        activity.messageView.setVisibility(activity.initialized ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFinish() {
        // The unfollow task clears this same activity.request field when it finishes.
        activity.request = null;
    }

    @Override
    public boolean isCanceled() {
        // isCanceled never returns false, and each call also opens the login dialog.
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }
}
