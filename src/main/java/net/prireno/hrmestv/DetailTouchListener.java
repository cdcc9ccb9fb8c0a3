/*
 * Touch listener for the edit detail screen that passes every event to a gesture detector and
 * returns whether the detector used it.
 */
package net.prireno.hrmestv;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final UgcEditDetailActivity activity;
    final GestureDetector detector;

    DetailTouchListener(UgcEditDetailActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
