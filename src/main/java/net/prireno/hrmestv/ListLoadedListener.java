/*
 * Callback run once a page of messages has been added to a list.
 */
package net.prireno.hrmestv;

public interface ListLoadedListener {
    void onListLoaded();
}
