/*
 * Callback for the final post submission from the edit screen. Success shows a toast and closes
 * the screen. Errors show either the server's message or a generic retry text. When the request
 * ends it cancels the upload and clears uploadRequest.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UgcSubmitCallback extends CancelableToastRequest<UgcResponse> {
    final UgcEditActivity activity;

    UgcSubmitCallback(UgcEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        // Server code 999 supplies its own message resource; any other code, or a null error, gets
        // the generic text.
        if ((apiError != null) && (apiError.getServerCode() == 999))
            Toast.makeText(this.activity, apiError.getMessageResId(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this.activity, this.activity.getString(R.string.send_failed_try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        this.activity.cancelUpload();
        this.activity.uploadRequest = null;
    }

    @Override
    public void onSuccess(UgcResponse response) {
        // The application context is used because the activity finishes right after this toast.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.ugc_send_success), Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public boolean isCanceled() {
        // Returns false and does nothing else on cancel, unlike the detail screen callbacks.
        return false;
    }
}
