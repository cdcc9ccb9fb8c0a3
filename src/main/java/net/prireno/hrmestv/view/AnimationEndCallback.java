/*
 * Callback invoked when a like animation has finished playing.
 */
package net.prireno.hrmestv.view;

public interface AnimationEndCallback {
    void onFinished();
}
