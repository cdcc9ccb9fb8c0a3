/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). Oauth2AccessToken: the OAuth 2 token of a signed-in Weibo user, read from the
 * sign-in Bundle (uid, access_token, expires_in in seconds). Written from the app's callers.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final long expiresTime;

    private Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        long expiresIn = 0;
        String expires = values == null ? null : values.getString("expires_in");
        if (expires != null) {
            try {
                expiresIn = Long.parseLong(expires);
            } catch (NumberFormatException e) {
                expiresIn = 0;
            }
        }
        return new Oauth2AccessToken(values == null ? null : values.getString("uid"),
                values == null ? null : values.getString("access_token"),
                expiresIn > 0 ? System.currentTimeMillis() + expiresIn * 1000 : 0);
    }

    /** A token is there and has not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** Expiry in milliseconds since the epoch. */
    public long getExpiresTime() {
        return expiresTime;
    }
}
