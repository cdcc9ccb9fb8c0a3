/*
 * Listener told of a scale change, receiving the new scale before the old one.
 */
package net.prireno.hrmestv.view;

public interface OnScaleChangeListener {
    void onScaleChanged(int newScale, int oldScale);
}
