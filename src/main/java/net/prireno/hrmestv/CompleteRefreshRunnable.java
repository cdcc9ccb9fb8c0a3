/*
 * Tells the given pull-to-refresh view its refresh is complete; as a Runnable it can be posted to
 * run later on the view's thread.
 */
package net.prireno.hrmestv;

class CompleteRefreshRunnable implements Runnable {

    final PmFriendsActivity activity;
    final com.handmark.pulltorefresh.library.PullToRefreshBase refreshView;

    CompleteRefreshRunnable(PmFriendsActivity activity, com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        this.activity = activity;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }

}
