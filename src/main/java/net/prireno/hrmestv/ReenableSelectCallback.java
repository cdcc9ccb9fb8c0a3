/*
 * When the like animation ends, marks the like button selected and re-enables it, so the selected
 * look appears only after the animation.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class ReenableSelectCallback implements AnimationEndCallback {

	private final ForumFragment fragment;
	private final View view;

	ReenableSelectCallback(ForumFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onFinished() {
		view.setSelected(true);
		view.setEnabled(true);
	}

}
