/*
 * Listener notified with the ScratchFrameLayout whose cover has been scratched away.
 */
package net.prireno.hrmestv.view;

public interface OnScratchListener {
    void onScratched(ScratchFrameLayout view);
}
