/*
 * Re-enables the like button when the unlike animation ends, undoing the disable in
 * ForumFragment.onLikeClick so a second tap cannot start during the animation.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class ReenableCallback implements AnimationEndCallback {

	private final ForumFragment fragment;
	private final View view;

	ReenableCallback(ForumFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onFinished() {
		view.setEnabled(true);
	}

}
