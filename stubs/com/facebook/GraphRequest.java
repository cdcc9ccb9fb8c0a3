/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). GraphRequest: the "me" profile call, sent with executeAsync().
 * The stand-in answers on the main thread with the token owner's profile, limited to the
 * requested fields among id and name (no picture, which would be an outside address), on a
 * connection that reports HTTP 200; without a token it answers with an error. Written from the
 * app's callers (account/FacebookLogin, account/FacebookUserInfoCallback).
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || accessToken.getToken() == null) {
                    callback.onCompleted(null, new GraphResponse(
                            new FacebookRequestError("An active access token must be used"), null));
                    return;
                }
                try {
                    callback.onCompleted(profile(), new GraphResponse(null, answeredConnection()));
                } catch (JSONException | IOException e) {
                    callback.onCompleted(null, new GraphResponse(new FacebookRequestError(e.getMessage()), null));
                }
            }
        });
    }

    private JSONObject profile() throws JSONException {
        String fields = parameters.getString("fields");
        List<String> wanted = fields == null ? Arrays.asList("id", "name") : Arrays.asList(fields.split(","));
        JSONObject me = new JSONObject();
        if (wanted.contains("id")) {
            me.put("id", accessToken.getUserId());
        }
        if (wanted.contains("name")) {
            me.put("name", "Facebook user " + accessToken.getUserId());
        }
        return me;
    }

    /** A connection that has already been answered with 200; it is never opened. */
    private static HttpURLConnection answeredConnection() throws IOException {
        return new HttpURLConnection(new URL("https://graph.facebook.com/me")) {
            {
                responseCode = HTTP_OK;
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
