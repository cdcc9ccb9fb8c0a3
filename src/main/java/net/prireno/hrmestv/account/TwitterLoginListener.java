package net.prireno.hrmestv.account;

/**
 * On success the order is onAuthorized, then onUserLoaded after the profile request.
 */
public interface TwitterLoginListener {
    /**
     * Called when the Twitter authorization succeeded.
     */
    void onAuthorized();

    /**
     * Called when the Twitter user information has been loaded.
     */
    void onUserLoaded(AccountInfo accountInfo);

    /**
     * Called when the user failed to authorize Twitter.
     */
    void onAuthFailed();
}
