/*
 * Positive-button handler for the feedback failure dialog; a click calls submitFeedback on the
 * activity that owns the failed task.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class FeedbackRetryListener implements DialogInterface.OnClickListener {
    final FeedbackTask task;

    FeedbackRetryListener(FeedbackTask t) {
        task = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.submitFeedback();
    }
}
