/*
 * Callback that ignores every API event, errors included, and never reports cancellation.
 * LikeStore uses it for requests whose outcome it does not use.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

class NoopCallback implements CancelableCallback<Void> {

    NoopCallback() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Void response) {

    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean isCanceled() {
        return false;
    }
}
