package net.prireno.hrmestv;

/**
 * Posted with a 300 ms delay after FollowCallback.onFinish rebuilds the friend list.
 */
class RefreshRunnable2 implements Runnable {

    final FollowCallback followCallback;

    RefreshRunnable2(FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        followCallback.refreshView.onRefreshComplete();
    }

}
