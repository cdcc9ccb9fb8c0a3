/*
 * Carries a follow entry and its row's button and badge into an unfollow request. The request is
 * sent through ApiClient with the AccountStore and kept on the activity. This listener is handed
 * to UserFollowingUnfollowTask, which reads these fields back to update the row.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.view.View;

import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;

/**
 * Confirming an unfollow starts the request and shows its progress popup over the activity's list.
 */
class UserFollowingUnfollowClickListener implements DialogInterface.OnClickListener {
	final UserFollowingActivity activity;
	final ApiClient followStore;
	final AccountStore userGateway;
	final Follow follow;
	final View button;
	final View badge;

	UserFollowingUnfollowClickListener(UserFollowingActivity activity,
			ApiClient followStore, AccountStore userGateway, Follow follow,
			View button, View badge) {
		this.activity = activity;
		this.followStore = followStore;
		this.userGateway = userGateway;
		this.follow = follow;
		this.button = button;
		this.badge = badge;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// pendingRequest stays set until UserFollowingUnfollowTask.onFinish clears it.
		activity.pendingRequest = followStore.unfollow(userGateway,
				follow.getUsername(),
				new UserFollowingUnfollowTask(this, activity));
		// The which argument is ignored, so any button wired to this listener sends the request.
		// The popup is shown only after pendingRequest is assigned.
		activity.pendingRequest.showProgressPopup(activity.listView);
	}
}
