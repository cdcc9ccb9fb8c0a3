/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or server
 * exists here). FacebookRequestError: why a Graph call failed, with its message. Written from the
 * app's callers (account/FacebookUserInfoCallback).
 */
package com.facebook;

public class FacebookRequestError {
    private final String message;

    FacebookRequestError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
