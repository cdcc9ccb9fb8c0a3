// Stand-in for the Twitter Kit (com.twitter.sdk.android): a successful call's result.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
