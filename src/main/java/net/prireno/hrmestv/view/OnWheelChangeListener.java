/*
 * Listener told when a WheelView starts and stops scrolling.
 */
package net.prireno.hrmestv.view;

public interface OnWheelChangeListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
