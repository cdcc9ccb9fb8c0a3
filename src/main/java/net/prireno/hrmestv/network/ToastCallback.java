/*
 * Base ResponseListener that turns an ApiError into a long toast of its message resource, with
 * empty onStart and onFinish, so subclasses only supply onSuccess. The application context it
 * keeps lets a callback that outlives its activity still show a toast.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.widget.Toast;

/**
 * Network callbacks that show toast on error.
 */
public abstract class ToastCallback<T> implements ResponseListener<T> {
    private Context context;

    public ToastCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiError error) {
        Toast.makeText(context, error.getMessageResId(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
    }
}
