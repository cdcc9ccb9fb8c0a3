/*
 * Turns the Graph me reply into ThirdPartyUserInfo with the access token attached and hands it to
 * the login's listener. A Graph error, or any exception while reading the JSON, goes to onError
 * instead.
 */
package net.prireno.hrmestv.account;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class FacebookUserInfoCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLogin facebookLogin;
    final AccessToken token;


    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            if (response.getError() != null) {
                Log.e("facebook download user info exception", response.getError().getErrorMessage());
                facebookLogin.listener.onError(response.getError().getErrorMessage());
            } else if (response.getConnection().getResponseCode() == 200) {
                Log.d("PRIRENO_DEBUG", "facebook login succeeded");
                ThirdPartyUserInfo info = new ThirdPartyUserInfo();
                // getString throws a JSONException when id or name is missing, and the catch below
                // reports that as an error.
                info.userId = object.getString("id");
                info.name = object.getString("name");
                info.token = token.getToken();
                // picture is optional; without it pictureUrl stays null. The path picture.data.url
                // follows the picture.type(large) field asked for in fetchUserInfo.
                if (object.has("picture")) {
                    info.pictureUrl = object.getJSONObject("picture").getJSONObject("data").getString("url");
                }
                facebookLogin.listener.onSuccess(info);
            }
        } catch (Exception e) {
            Log.e("facebook download user info exception", e.getMessage());
            facebookLogin.listener.onError(e.getMessage());
        }
    }

    FacebookUserInfoCallback(FacebookLogin facebookLogin, AccessToken token) {
        this.facebookLogin = facebookLogin;
        this.token = token;
    }
}
