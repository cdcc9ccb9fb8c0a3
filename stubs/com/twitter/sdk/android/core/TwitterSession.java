// Stand-in for the Twitter Kit (com.twitter.sdk.android): a signed-in user's session.
package com.twitter.sdk.android.core;

/**
 * Holds a signed-in user's token, id and name; TwitterApiClient reads the name straight from the
 * field, as this stub has no getUserName(), unlike the Twitter Kit.
 */
public class TwitterSession {

    private final TwitterAuthToken authToken;
    private final long userId;
    final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }
}
