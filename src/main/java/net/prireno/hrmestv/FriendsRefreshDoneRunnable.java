package net.prireno.hrmestv;

/**
 * Posted with a 300 ms delay after FollowCallback.onFinish rebuilds the friend list.
 */
class FriendsRefreshDoneRunnable implements Runnable {

    final FollowCallback followCallback;

    FriendsRefreshDoneRunnable(FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        followCallback.refreshView.onRefreshComplete();
    }

}
