/*
 * Receives the SDK's login result. A token moves on to fetching user info, while cancel and error
 * both end at the listener's onError, cancel with a fixed message.
 */
package net.prireno.hrmestv.account;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginResultCallback implements FacebookCallback<LoginResult> {
    final FacebookLogin facebookLogin;


    @Override
    public void onSuccess(LoginResult result) {
        this.facebookLogin.fetchUserInfo(result.getAccessToken());
    }

    @Override
    public void onCancel() {
        // Cancel is reported as an error, so FacebookAuthListener turns it into AUTH_FAILED like
        // any other failure.
        this.facebookLogin.listener.onError("user cancel log in facebook!");
    }

    @Override
    public void onError(FacebookException error) {
        this.facebookLogin.listener.onError(error.getMessage());
    }

    FacebookLoginResultCallback(FacebookLogin facebookLogin) {
        this.facebookLogin = facebookLogin;
    }
}
