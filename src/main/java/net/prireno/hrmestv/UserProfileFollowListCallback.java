/*
 * Handles the answer to a follow list request for a user profile screen. onSuccess gives the
 * returned list to the friend manager. onFinish sets which profile views show, based on whether
 * the profile's user is in the manager's list and on the following flag fixed at construction. It
 * writes straight into the activity's fields and views, and closes the activity's progress popup
 * when it is showing.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UserProfileFollowListCallback extends ToastCallback<FollowResponse> {
    final UserProfileActivity activity;
    final boolean following;

    UserProfileFollowListCallback(UserProfileActivity activity, Context context, boolean following) {
        super(context);
        this.activity = activity;
        this.following = following;
    }

    @Override
    public void onSuccess(FollowResponse followResponse) {
        // The isFollowing checks in onFinish read this same friend manager.
        AccountManager.getFriendManager(activity).setFollows(followResponse.getFollowList());
    }

    @Override
    public void onFinish() {
        // The following flag is copied into activity.initialized, which UserProfileFollowTask reads to
        // decide whether messageView shows.
        if (following) {
            // Every one of the four branches sets all five views, so no view keeps a visibility
            // from an earlier call.
            activity.initialized = true;
            if (AccountManager.getFriendManager(activity).isFollowing(activity.username)) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.statusView.setVisibility(View.VISIBLE);
                activity.reportView.setVisibility(View.VISIBLE);
                activity.messageView.setVisibility(View.VISIBLE);
                activity.loginPromptView.setVisibility(View.GONE);
            } else {
                activity.statusView.setVisibility(View.VISIBLE);
                activity.loginPromptView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.reportView.setVisibility(View.GONE);
                activity.messageView.setVisibility(View.GONE);
            }
        } else {
            // Without following, statusView and messageView stay hidden either way; only
            // emptyView, reportView and loginPromptView depend on isFollowing.
            activity.initialized = false;
            if (AccountManager.getFriendManager(activity).isFollowing(activity.username)) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.reportView.setVisibility(View.VISIBLE);
                activity.statusView.setVisibility(View.GONE);
                activity.messageView.setVisibility(View.GONE);
                activity.loginPromptView.setVisibility(View.GONE);
            } else {
                activity.loginPromptView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.reportView.setVisibility(View.GONE);
                activity.statusView.setVisibility(View.GONE);
                activity.messageView.setVisibility(View.GONE);
            }
        }

        // The popup is only dismissed when showing, whichever branch ran above.
        if (activity.connectivity.isPopupShowing()) {
            activity.connectivity.dismissProgressPopup();
        }
    }
}
