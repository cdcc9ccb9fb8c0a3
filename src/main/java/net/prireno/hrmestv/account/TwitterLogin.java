/*
 * Runs Twitter sign-in through the Twitter kit and reports each stage to a TwitterLoginListener.
 * startLogin asks the auth client to authorize, and the host activity must forward its results to
 * onActivityResult2 so the client can finish. On success, TwitterLoginCallback stores the session
 * and token in this object's package fields and calls fetchUserInfo. The reply to that call
 * reaches TwitterUserCallback, which builds the AccountInfo.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.ref.WeakReference;

public class TwitterLogin {

    public TwitterLogin(Activity caller, TwitterLoginListener callback) {
        this.callback = callback;
        // A weak reference does not keep the caller alive; authorize later uses whatever activity
        // it still holds.
        activityRef = new WeakReference<>(caller);
        authClient = null;
        initTwitter();
    }

    private final WeakReference<Activity> activityRef;
    private volatile TwitterAuthClient authClient;
    TwitterAuthToken authToken;
    TwitterLoginListener callback;
    TwitterSession session;

    void fetchUserInfo(Context context) {
        Twitter.getApiClient(session).getAccountService()
                .verifyCredentials(true, false, new TwitterUserCallback(this));
    }

    /**
     * Touches {@link TwitterCore} and logs if it has not been initialized.
     */
    private void initTwitter() {
        try {
            TwitterCore.getInstance();
        } catch (final IllegalStateException e) {
            Log.d("PRIRENO_DEBUG", e.getMessage());
        }
    }

    /**
     * Creates the client lazily with double-checked locking. Because the field is volatile, a
     * thread that sees it non-null also sees a fully built object. The lock is the class itself,
     * so all instances share it.
     */
    TwitterAuthClient getAuthClient() {
        if (authClient == null) {
            synchronized (TwitterLogin.class) {
                if (authClient == null) {
                    authClient = new TwitterAuthClient();
                }
            }
        }
        return authClient;
    }

    /**
     * Passes the activity result to the {@link com.twitter.sdk.android.core.identity.TwitterAuthClient TwitterAuthClient}
     * if it belongs to its authorization request.
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the host can forward every activity result here.
        if (requestCode == getAuthClient().getRequestCode()) {
            getAuthClient().onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * A null callback or a finishing activity stops before authorize.
     * logOrThrowIllegalStateException may throw rather than log, and the return covers the logging
     * case. The activity argument goes only to the callback; authorize uses the constructor's
     * activity.
     */
    public void startLogin(final Activity context) {
        if (this.callback == null) {
            CommonUtils.logOrThrowIllegalStateException("Twitter", "Callback must not be null, did you call setCallback?");
            return;
        }
        if (context == null || context.isFinishing()) {
            // Can't complete the authorization process without an attached Activity
            CommonUtils.logOrThrowIllegalStateException("Twitter", "TwitterLoginButton requires an activity. Override getActivity to provide the activity for this button.");
            return;
        }
        getAuthClient().authorize(activityRef.get(), new TwitterLoginCallback(this, context));
    }
}
