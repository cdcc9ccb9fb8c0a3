// Stand-in for the Twitter Kit (com.twitter.sdk.android): sign-in. No Twitter app or server is
// here, so authorize() answers at once as a signed-in test user (fixed uid, token and name), which
// lets the app's own Twitter login call reach its backend.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    static final long TEST_USER_ID = 700001L;
    static final String TEST_USER_NAME = "Twitter Tester";
    static final String TEST_TOKEN = "twitter-test-token-700001";
    static final String TEST_SECRET = "twitter-test-secret-700001";
    private static final int REQUEST_CODE = 140;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        Log.i("TwitterAuthClient", "signed in as test user " + TEST_USER_ID);
        TwitterSession session = new TwitterSession(new TwitterAuthToken(TEST_TOKEN, TEST_SECRET),
                TEST_USER_ID, TEST_USER_NAME);
        callback.success(new Result<TwitterSession>(session));
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** authorize() completes at once, so no result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
