package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UserFollowingUnfollowTask extends CancelableToastRequest<Void> {
	final UserFollowingUnfollowClickListener parent;

	UserFollowingUnfollowTask(UserFollowingUnfollowClickListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void onSuccess(Void data) {
		// On success, the user leaves the local friends and the chat conversation with that user is
		// cleared.
		AccountManager.getFriendManager(this.parent.activity).remove(
				this.parent.follow.getUsername());

		EMChatManager.getInstance().clearConversation(
				this.parent.follow.getUsername());
		// Reverses what UserFollowingFollowTask sets: the button is unselected and the badge is gone.
		this.parent.button.setSelected(false);
		this.parent.badge.setVisibility(View.GONE);
	}

	@Override
	public void onFinish() {
		this.parent.activity.pendingRequest = null;
	}

	/**
	 * Shows the login dialog and always answers true.
	 */
	@Override
	public boolean isCanceled() {
		AccountManager.showLoginDialog(this.parent.activity, 0, true);
		return true;
	}
}
