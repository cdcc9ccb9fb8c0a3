/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). User: a Weibo profile parsed from the API's JSON; parse gives null for text that
 * is not a profile. Written from the app's callers (account/WeiboUserInfoCallback).
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String screen_name;
    public String avatar_large;

    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("id")) {
                return null;
            }
            User user = new User();
            user.screen_name = object.optString("screen_name", null);
            user.avatar_large = object.optString("avatar_large", null);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
