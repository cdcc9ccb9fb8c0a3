/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). UsersAPI: the user profile call. show(uid) answers, on the main thread, with the
 * profile JSON of the signed-in test user (id, screen_name; no avatar, which would be an outside
 * address), or a WeiboException when the token is not valid or belongs to another uid. Written
 * from the app's callers (account/WeiboLogin).
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()
                        || !String.valueOf(uid).equals(token.getUid())) {
                    listener.onWeiboException(new WeiboException("invalid access token for uid " + uid));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("id", uid)
                            .put("screen_name", "Weibo user " + uid)
                            .toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
