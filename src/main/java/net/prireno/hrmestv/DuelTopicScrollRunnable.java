/*
 * Runnable that anchors the CreateDuelActivity's pending progress popup to its list view.
 */
package net.prireno.hrmestv;

class DuelTopicScrollRunnable implements Runnable {
    final CreateDuelActivity activity;


    DuelTopicScrollRunnable(CreateDuelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips when no request is pending or its popup is already showing, so the popup is never
        // shown twice.
        if (this.activity.progressRequest != null &&
                !this.activity.progressRequest.isPopupShowing()) {
            this.activity.progressRequest.showProgressPopup(this.activity.listView);
        }
    }


}
