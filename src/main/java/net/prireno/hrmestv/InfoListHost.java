/*
 * Callbacks from the info list to the hosting activity.
 */
package net.prireno.hrmestv;

public interface InfoListHost {
    void hideHeader();
    void onNewInfoAdded(boolean isSmoothScroll);

}
