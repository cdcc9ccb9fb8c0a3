/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or server
 * exists here). LoginManager: runs the sign-in with logInWithReadPermissions(activity,
 * permissions). The stand-in opens no login screen: the fixed test user (id 100000000000001)
 * agrees, and the callback registered for it gets onSuccess with that user's token on the main
 * thread (onError when no permission is asked for). Written from the app's callers
 * (account/FacebookLogin).
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    static final String TEST_USER_ID = "100000000000001";

    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(final Activity activity,
            final Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissions == null || permissions.isEmpty()) {
                    target.onError(new FacebookException("No permission requested"));
                } else if (!activity.isFinishing()) {
                    target.onSuccess(new LoginResult(
                            new AccessToken("fb-token-" + TEST_USER_ID, TEST_USER_ID)));
                }
            }
        });
    }
}
