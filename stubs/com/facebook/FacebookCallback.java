/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). FacebookCallback: how a sign-in or share ends. Written from the app's callers
 * (account/FacebookLoginResultCallback, FacebookShareCallback).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
