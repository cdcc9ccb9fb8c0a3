/*
 * Posted by TopicListCallback to end the refreshing state of its pull-to-refresh layout when run.
 */
package net.prireno.hrmestv;

class TopicRefreshRunnable implements Runnable {
    final TopicListCallback callback;


    TopicRefreshRunnable(TopicListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.refreshLayout.onRefreshComplete();
    }


}
