/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). SsoHandler: runs the sign-in. No Weibo app is installed, so it answers as the
 * SDK's own web sign-in does, straight to the listener: the fixed test user (uid 2000000001) agrees
 * and the listener's onComplete gets the token values, on the main thread. Written from the app's
 * callers (account/WeiboLogin).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    static final String TEST_UID = "2000000001";

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", TEST_UID);
        values.putString("access_token", "weibo-token-" + authInfo.getAppKey() + "-" + TEST_UID);
        values.putString("expires_in", String.valueOf(30L * 24 * 3600));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    listener.onComplete(values);
                }
            }
        });
    }

    /**
     * Takes the Weibo app's activity result. The stand-in answers in authorize() itself and starts
     * no activity, so there is nothing to take here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
