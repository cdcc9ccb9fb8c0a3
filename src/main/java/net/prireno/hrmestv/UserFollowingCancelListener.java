/*
 * A dialog click listener holding the following activity; its onClick takes no action.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class UserFollowingCancelListener implements DialogInterface.OnClickListener {
	final UserFollowingActivity activity;

	UserFollowingCancelListener(UserFollowingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
