// Stand-in for the Twitter Kit (com.twitter.sdk.android): the result callback of its calls.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
