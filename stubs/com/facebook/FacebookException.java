/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). FacebookException: a failed sign-in or share. Written from the app's callers.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
