package net.prireno.hrmestv;

import android.view.ViewTreeObserver;

/**
 * Runs once, on the program screen's first layout: the header starts expanded, with the fading
 * overlay and the float button hidden.
 */
class ProgramHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProgramActivity activity;

    ProgramHeaderLayoutListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.updateHeaderHeight(0);
    }
}
