/*
 * Posted 300 ms after a duel refresh ends; stops the pull indicator and the footer's loading state
 * together.
 */
package net.prireno.hrmestv;

class DuelRefreshStopRunnable implements Runnable {
  final DuelRefreshCallback parent;

  DuelRefreshStopRunnable(DuelRefreshCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.refreshView.onRefreshComplete();
    parent.owner.loadMoreCell.setLoading(false);
  }
}
