package net.prireno.hrmestv.network;

import android.content.Context;

/**
 * Network callbacks that can cancel themselves,
 * and show toast on error.
 */
public abstract class CancelableToastRequest<T> extends ToastCallback<T> implements
        CancelableCallback<T> {
    /**
     * Adds no behavior of its own. Subclasses supply onSuccess and isCanceled.
     */
    public CancelableToastRequest(Context context) {
        super(context);
    }
}
