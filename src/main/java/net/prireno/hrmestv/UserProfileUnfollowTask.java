/*
 * Unfollows the profile's user. On success it removes the user from the friend manager, clears the
 * chat conversation with them, hides the followed-profile views and shows the login prompt; on
 * finish it clears activity.request.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UserProfileUnfollowTask extends CancelableToastRequest<Void> {
    final UserProfileActivity activity;

    UserProfileUnfollowTask(UserProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AccountManager.getFriendManager(activity).remove(activity.username);
        // An IllegalStateException from the chat manager is only printed, so the view updates
        // below still run.
        try {
            EMChatManager.getInstance().clearConversation(activity.username);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        activity.emptyView.setVisibility(View.GONE);
        activity.reportView.setVisibility(View.GONE);
        activity.loginPromptView.setVisibility(View.VISIBLE);
        activity.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        activity.request = null;
    }

    @Override
    public boolean isCanceled() {
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }
}
