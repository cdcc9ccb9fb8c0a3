// Stand-in for the Twitter Kit (com.twitter.sdk.android): a failed call.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
