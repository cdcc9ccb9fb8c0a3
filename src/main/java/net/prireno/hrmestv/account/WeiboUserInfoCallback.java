/*
 * Receives the raw JSON of the Weibo user lookup and parses it with the SDK's User.parse. On
 * success it combines the user with the stored access token into a WeiboAccountInfo for
 * onUserLoaded. A null body, an unparseable body or an SDK exception each end in onUserInfoFailed.
 */
package net.prireno.hrmestv.account;

import android.util.Log;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboUserInfoCallback implements RequestListener {
    final WeiboLogin login;

    WeiboUserInfoCallback(WeiboLogin login) {
        this.login = login;
    }

    @Override
    public void onComplete(String response) {
        if (response == null) {
            Log.e("PRIRENO_DEBUG", "Illegal response for weibo get user info");
            login.callback.onUserInfoFailed();
            return;
        }
        User user = User.parse(response);
        if (user == null) {
            Log.e("PRIRENO_DEBUG", "Illegal response for weibo get user info");
            login.callback.onUserInfoFailed();
            return;
        }

        Log.d("PRIRENO_DEBUG", "weibo login succeeded");
        WeiboAccountInfo info = new WeiboAccountInfo();
        // The id, token and expiry come from the token saved during authorization, not from this
        // response; only the screen name and large avatar come from the parsed user.
        info.uid = login.accessToken.getUid();
        info.token = login.accessToken.getToken();
        info.expiresAt = login.accessToken.getExpiresTime();
        info.screenName = user.screen_name;
        info.avatarUrl = user.avatar_large;
        login.callback.onUserLoaded(info);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("PRIRENO_DEBUG", "weibo get user info exception", e);
        login.callback.onUserInfoFailed();
    }
}
