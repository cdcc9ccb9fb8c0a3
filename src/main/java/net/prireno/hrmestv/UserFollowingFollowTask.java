/*
 * Handles the reply to a follow request. Success adds the user to the local friend list and
 * selects the follow button, and it shows the badge only when getFollowMe is true. On finish the
 * activity's pendingRequest is cleared; isCanceled shows the login dialog.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UserFollowingFollowTask extends CancelableToastRequest<Void> {
	final UserFollowingActivity activity;
	final Follow follow;
	final View button;
	final View badge;

	UserFollowingFollowTask(UserFollowingActivity activity, Context context, Follow follow,
			View button, View badge) {
		super(context);
		this.activity = activity;
		this.follow = follow;
		this.button = button;
		this.badge = badge;
	}

	@Override
	public void onSuccess(Void data) {
		AccountManager.getFriendManager(this.activity).add(
				follow.getUsername(), follow.getNick(),
				follow.getProfileImage(), null);
		this.button.setSelected(true);
		if (follow.getFollowMe())
			this.badge.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinish() {
		activity.pendingRequest = null;
	}

	@Override
	public boolean isCanceled() {
		AccountManager.showLoginDialog(activity, 0, true);
		return true;
	}
}
