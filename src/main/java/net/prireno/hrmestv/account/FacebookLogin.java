/*
 * Runs a Facebook SDK login followed by a Graph me request for the id, name and large picture.
 * login registers FacebookLoginResultCallback on a fresh CallbackManager and opens the login flow.
 * The host must then forward its Activity result through onActivityResult. A received token leads
 * to fetchUserInfo, and FacebookUserInfoCallback reports the outcome to listener.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

public class FacebookLogin {
    private List<String> permissions;
    FacebookLoginListener listener;
    private Activity activity;
    private CallbackManager callbackManager;
    /**
     * Built with this object, so SDK results lead back to fetchUserInfo and listener.
     */
    private FacebookLoginResultCallback tokenCallback = new FacebookLoginResultCallback(this);


    final void fetchUserInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookUserInfoCallback(this, accessToken));
        Bundle parameters = new Bundle();
        // Only these fields are requested. FacebookUserInfoCallback reads id, name and
        // picture.data.url from the reply.
        parameters.putString("fields", "id,name,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }


    public FacebookLogin(Activity activity, String permission,
                         FacebookLoginListener listener) {
        // Fails at construction instead of later inside login.
        if (activity == null) {
            throw new NullPointerException("login activity is null");
        }
        this.activity = activity;
        // A single permission string becomes a one-element list, and null means public_profile.
        if (permission == null) {
            this.permissions = Arrays.asList("public_profile");
        } else {
            this.permissions = Arrays.asList(permission);
        }
        this.listener = listener;
    }

    public void login() {
        // A new CallbackManager is created for each login. Calling onActivityResult before login()
        // finds callbackManager null and throws NullPointerException.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, tokenCallback);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
