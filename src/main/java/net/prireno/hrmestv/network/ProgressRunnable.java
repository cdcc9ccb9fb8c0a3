/*
 * Reveals the progress popup's view and starts its frame animation; ProgressRequest posts it with
 * a one-second delay.
 */
package net.prireno.hrmestv.network;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class ProgressRunnable implements Runnable {
    final ProgressRequest request;
    final View view;
    final AnimationDrawable drawable;

    ProgressRunnable(ProgressRequest request,View view,AnimationDrawable drawable){
        this.request = request;
        this.view = view;
        this.drawable=drawable;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        drawable.start();
    }
}
