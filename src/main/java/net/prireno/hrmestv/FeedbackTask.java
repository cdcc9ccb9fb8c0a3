/*
 * Handles the result of a feedback submission for FeedbackActivity: success shows a short toast
 * and closes the activity, and failure shows an alert whose retry button resubmits through
 * FeedbackRetryListener. onFinish clears the activity's request field.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import net.prireno.hrmestv.network.ApiError;

import net.prireno.hrmestv.network.ToastCallback;

class FeedbackTask extends ToastCallback<Void> {
    final FeedbackActivity activity;

    FeedbackTask(FeedbackActivity act, Context ctx) {
        super(ctx);

        activity = act;
    }

    @Override
    public void onSuccess(Void response) {
        Toast.makeText(activity, R.string.feedback_success, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        AlertDialog failDialog = new AlertDialog.Builder(activity).create();
        failDialog.setTitle(activity.getString(R.string.title_error));
        failDialog.setIcon(activity.getResources()
                .getDrawable(R.drawable.ic_alert_triangle_r));
        failDialog.setMessage(activity.getString(R.string.text_feedback_fail));
        // Retry is the only button added; its listener calls back into the activity to submit
        // again.
        failDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getString(R.string.btn_retry),
                new FeedbackRetryListener(this));
        failDialog.show();
    }

    @Override
    public void onFinish() {
        // Drops the activity's reference to the finished request.
        activity.request = null;
    }
}
