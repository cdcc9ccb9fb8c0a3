/*
 * Animation-end callback that enables the given view again when its animation finishes, so the
 * view accepts clicks again.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class EnabledCallback implements AnimationEndCallback {
    final ThreadDetailActivity activity;
    final View view;

    EnabledCallback(ThreadDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFinished() {
        view.setEnabled(true);
    }
}
