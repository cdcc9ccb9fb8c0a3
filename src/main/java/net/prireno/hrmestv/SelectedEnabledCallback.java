/*
 * Animation-end callback that marks the view selected and enables it again once the animation
 * finishes, so the toggled state appears only after the animation.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class SelectedEnabledCallback implements AnimationEndCallback {
    final ThreadDetailActivity activity;
    final View view;

    SelectedEnabledCallback(ThreadDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFinished() {
        view.setSelected(true);
        view.setEnabled(true);
    }
}
