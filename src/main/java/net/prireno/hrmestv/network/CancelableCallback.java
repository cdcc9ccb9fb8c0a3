package net.prireno.hrmestv.network;

/**
 * Callback that can cancel itself.
 */
public interface CancelableCallback<T> extends ResponseListener<T> {
    /**
     * Implementations report whether they have canceled themselves.
     */
    boolean isCanceled();
}
