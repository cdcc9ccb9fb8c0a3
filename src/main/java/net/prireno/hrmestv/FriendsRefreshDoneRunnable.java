package net.prireno.hrmestv;

/**
 * Posted with a 300 ms delay after FriendsLoadCallback.onFinish rebuilds the friend list.
 */
class FriendsRefreshDoneRunnable implements Runnable {

    final FriendsLoadCallback followCallback;

    FriendsRefreshDoneRunnable(FriendsLoadCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        followCallback.refreshView.onRefreshComplete();
    }

}
