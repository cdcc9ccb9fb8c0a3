/*
 * Ends Weibo authorization for a WeiboLogin. Cancellation maps to onAuthCancelled and SDK errors
 * to onAuthFailed. A completed flow is parsed into an access token stored on the login.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final WeiboLogin login;
    final Context context;

    WeiboAuthCallback(WeiboLogin login, Context context) {
        this.login = login;
        this.context = context;
    }

    @Override
    public void onCancel() {
        // Login canceled
        Log.d("PRIRENO_DEBUG", "weibo login canceled");
        login.callback.onAuthCancelled();
    }

    @Override
    public void onComplete(Bundle values) {
        // Only a token that isSessionValid accepts leads to onAuthorized and the user lookup.
        // Otherwise the bundle's "code" is logged and onAuthFailed is reported.
        login.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (login.accessToken.isSessionValid()) {
            login.callback.onAuthorized();
            login.fetchUserInfo(context);
        } else {
            String code = values.getString("code");
            Log.e("PRIRENO_DEBUG", "weibo login failed with code: " + code);
            login.callback.onAuthFailed();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("PRIRENO_DEBUG", "weibo login exception", e);
        login.callback.onAuthFailed();
    }
}
