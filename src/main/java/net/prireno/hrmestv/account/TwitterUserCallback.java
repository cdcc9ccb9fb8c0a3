/*
 * Turns the account lookup into an AccountInfo. The id comes from the stored session, the token
 * from the stored auth token, and the name and avatar from the returned user. A failed lookup is
 * reported as onAuthFailed, even though onAuthorized has already fired by then.
 */
package net.prireno.hrmestv.account;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

class TwitterUserCallback extends Callback<User> {
    final TwitterLogin login;

    TwitterUserCallback(TwitterLogin login) {
        this.login = login;
    }

    @Override
    public void failure(TwitterException e) {
        login.callback.onAuthFailed();
    }

    @Override
    public void success(Result<User> result) {
        AccountInfo info = new AccountInfo();
        info.uid = String.valueOf(login.session.getUserId());
        info.token = login.authToken.token;
        info.avatarUrl = result.data.profileImageUrl;
        info.name = result.data.name;
        login.callback.onUserLoaded(info);
    }
}
