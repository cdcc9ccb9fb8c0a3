/*
 * Notified from FollowListCallback.onFinish after a page load ends.
 */
package net.prireno.hrmestv;

public interface LoadCallback {
    void onComplete();
}
