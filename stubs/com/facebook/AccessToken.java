/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or server
 * exists here). AccessToken: the token of a signed-in Facebook user. Written from the app's
 * callers.
 */
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    String getUserId() {
        return userId;
    }
}
