/*
 * Callback for the request that fetches upload targets before the images are sent. Success stores
 * the returned file list in the activity's uploadResources and sends message 4, so EditHandler
 * starts uploadImages. An error or a cancel shows a toast and clears uploadRequest but leaves the
 * in-progress flag and the upload as they are.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.UgcUploadResourceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UploadResourceCallback extends CancelableToastRequest<UgcUploadResourceResponse> {
    final UgcEditActivity activity;

    UploadResourceCallback(UgcEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        if ((apiError != null) && (apiError.getServerCode() == 999))
            Toast.makeText(this.activity, apiError.getMessageResId(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this.activity, this.activity.getString(R.string.send_failed_try_again), Toast.LENGTH_LONG).show();
        this.activity.uploadRequest = null;
    }

    @Override
    public void onSuccess(UgcUploadResourceResponse response) {
        // A null response keeps the previous uploadResources, and message 4 is still sent.
        if (response != null)
            this.activity.uploadResources = response.getListFiles();
        this.activity.uiHandler.sendEmptyMessage(4);
    }

    @Override
    public boolean isCanceled() {
        Toast.makeText(this.activity, this.activity.getString(R.string.send_failed_try_again), Toast.LENGTH_LONG).show();
        this.activity.uploadRequest = null;
        return false;
    }
}
