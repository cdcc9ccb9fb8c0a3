/*
 * Callback that adapters use to report that their list data changed.
 */
package net.prireno.hrmestv;

public interface ListRefreshListener {
    void onDataChanged(final int index);
}
