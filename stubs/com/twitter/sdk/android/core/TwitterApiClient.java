// Stand-in for the Twitter Kit (com.twitter.sdk.android): the API client of a session. The
// account service answers verifyCredentials with the session's own user, as no Twitter server can
// be reached here; the profile image URL is left empty so nothing is fetched from outside.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

public class TwitterApiClient {

    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService();
    }

    public class AccountService {

        public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, Callback<User> callback) {
            if (session == null || session.getAuthToken() == null) {
                callback.failure(new TwitterException("not signed in"));
                return;
            }
            callback.success(new Result<User>(new User(session.userName, "")));
        }
    }
}
