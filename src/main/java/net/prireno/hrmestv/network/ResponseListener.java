/*
 * Callbacks for one request; ResponseErrorListener calls onFinish after any onError.
 */
package net.prireno.hrmestv.network;

public interface ResponseListener<T> {

    void onStart();

    void onSuccess(T response);

    void onError(ApiError error);

    void onFinish();
}
