package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.SearchUser;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * After following a searched user, this stores their profile, selects the button and marks them
 * as followed in the list.
 */
class AddFollowingTask extends CancelableToastRequest<Void> {
	final AddFollowingActivity activity;
	final SearchUser user;
	final View button;
	final View badge;

	AddFollowingTask(AddFollowingActivity activity, Context context,
			SearchUser user, View button, View badge) {
		super(context);
		this.activity = activity;
		this.user = user;
		this.button = button;
		this.badge = badge;
	}

	@Override
	public void onSuccess(Void data) {
		AccountManager.getFriendManager(activity).add(
				this.user.getUsername(), this.user.getNick(),
				this.user.getProfileImage(), null);
		this.button.setSelected(true);
		int position = this.activity.adapter
				.indexOfUsername(this.user.getUsername());
		// The badge is shown only when getRelation() returns 2.
		if (this.user.getRelation() == 2) {
			this.badge.setVisibility(View.VISIBLE);
		}
		// indexOfUsername returns -1 when the user is no longer listed.
		if (position != -1)
			this.activity.adapter.follow(position);
	}

	@Override
	public void onFinish() {
		this.activity.progressRequest = null;
	}

	/**
	 * Shows the login dialog and always answers true.
	 */
	@Override
	public boolean isCanceled() {
		AccountManager.showLoginDialog(this.activity, 0, true);
		return true;
	}
}
