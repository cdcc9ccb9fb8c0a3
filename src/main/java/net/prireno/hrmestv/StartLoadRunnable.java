/*
 * Shows the connectivity progress popup, passing the nickname view, only when no popup is already
 * showing.
 */
package net.prireno.hrmestv;

class StartLoadRunnable implements Runnable {
    final UserProfileActivity activity;

    StartLoadRunnable(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.connectivity.isPopupShowing()) {
            activity.connectivity.showProgressPopup(activity.nicknameView);
        }
    }
}
