/*
 * Drives Weibo sign-in through the SDK's SsoHandler. startLogin authorizes with a
 * WeiboAuthCallback, and the host activity must forward its results to onActivityResult. A valid
 * token then triggers fetchUserInfo, whose reply WeiboUserInfoCallback turns into a
 * WeiboAccountInfo.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

public class WeiboLogin {
    public WeiboLogin(Activity caller, WeiboLoginListener callback) {
        this.callback = callback;

        AuthInfo authInfo = new AuthInfo(caller, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(caller, authInfo);
    }

    private SsoHandler ssoHandler;
    WeiboLoginListener callback;
    Oauth2AccessToken accessToken;

    final void fetchUserInfo(Context context) {
        UsersAPI api = new UsersAPI(context, "YOUR_WEIBO_APP_KEY", accessToken);
        long uid;
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric uid, so both
            // cases end in onAuthFailed. For example, "1234567" becomes 1234567L and is passed to
            // show.
            uid = Long.parseLong(accessToken.getUid());
        } catch (NumberFormatException e) {
            Log.e("PRIRENO_DEBUG", "Illegal weibo uid in the access token");
            callback.onAuthFailed();
            return;
        }
        api.show(uid, new WeiboUserInfoCallback(this));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    public void startLogin(Context context) {
        ssoHandler.authorize(new WeiboAuthCallback(this, context));
    }
}
