/*
 * Receives the result of Twitter authorization and moves it into the owning TwitterLogin. On
 * success it stores the session and token, reports onAuthorized and starts the user lookup. An SDK
 * failure or a missing token reports onAuthFailed.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterLoginCallback extends Callback<TwitterSession> {
    final TwitterLogin login;
    final Activity activity;

    TwitterLoginCallback(TwitterLogin twitterLogin, Activity activity) {
        login = twitterLogin;
        this.activity = activity;
    }

    @Override
    public void failure(TwitterException e) {
        login.callback.onAuthFailed();
    }

    @Override
    public void success(Result<TwitterSession> result) {
        // The session must be stored before fetchUserInfo, which builds its API client from it.
        login.session = result.data;
        login.authToken = (TwitterAuthToken) login.session.getAuthToken();
        if (login.authToken != null) {
            login.callback.onAuthorized();
            login.fetchUserInfo(activity);
        } else {
            login.callback.onAuthFailed();
        }
    }
}
