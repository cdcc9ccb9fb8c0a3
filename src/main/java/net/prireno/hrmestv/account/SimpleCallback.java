/*
 * Signals completion through its single method, onComplete.
 */
package net.prireno.hrmestv.account;

public interface SimpleCallback {
    void onComplete();
}
