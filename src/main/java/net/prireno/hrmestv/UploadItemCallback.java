/*
 * Callback for uploading one file during post creation; the file sits at index in the activity's
 * uploadResources. Success on the last index sends message 5 so EditHandler submits the post. An
 * error or a cancel shows a toast, clears the in-progress flag, cancels the upload and clears
 * uploadRequest.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UploadItemCallback extends CancelableToastRequest<Void> {
    final UgcEditActivity activity;
    final int index;

    UploadItemCallback(UgcEditActivity activity, Context context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onError(ApiError apiError) {
        // Code 999 shows the server's message resource; any other code, or a null error, shows the
        // generic retry text.
        if ((apiError != null) && (apiError.getServerCode() == 999))
            Toast.makeText(this.activity, apiError.getMessageResId(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this.activity, this.activity.getString(R.string.send_failed_try_again), Toast.LENGTH_LONG).show();
        this.activity.setUploadInProgress(false);
        this.activity.cancelUpload();
        this.activity.uploadRequest = null;
    }

    // The last uploaded file triggers the next step.
    @Override
    public void onSuccess(Void result) {
        // Example: with 3 resources, only the callback for index 2 sends message 5.
        if (this.index == this.activity.uploadResources.size() - 1)
            this.activity.uiHandler.sendEmptyMessage(5);
    }

    @Override
    public boolean isCanceled() {
        // Does the same cleanup as onError without a server message, then returns false.
        Toast.makeText(this.activity, this.activity.getString(R.string.send_failed_try_again), Toast.LENGTH_LONG).show();
        this.activity.setUploadInProgress(false);
        this.activity.cancelUpload();
        this.activity.uploadRequest = null;
        return false;
    }
}
