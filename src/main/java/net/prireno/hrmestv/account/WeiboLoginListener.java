package net.prireno.hrmestv.account;

/**
 * onAuthorized comes first, then onUserLoaded or onUserInfoFailed. onAuthFailed can also follow
 * onAuthorized when the token uid is not numeric.
 */
public interface WeiboLoginListener {
    /**
     * Called when the Weibo authorization succeeded.
     */
    void onAuthorized();

    /**
     * Called when the Weibo user information has been loaded.
     */
    void onUserLoaded(WeiboAccountInfo accountInfo);

    /**
     * Called when the user failed to authorize Weibo.
     */
    void onAuthFailed();

    /**
     * Called when user has cancelled Weibo authorization.
     */
    void onAuthCancelled();

    /**
     * Called when the Weibo user information could not be loaded.
     */
    void onUserInfoFailed();
}
