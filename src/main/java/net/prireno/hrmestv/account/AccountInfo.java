package net.prireno.hrmestv.account;

/**
 * Filled by TwitterUserCallback from the Twitter session, token and profile, then passed to
 * onUserLoaded.
 */
public class AccountInfo {
    /**
     * Unique ID of the user in the platform.
     */
    public String uid;

    /**
     * Authentication token for the platform.
     */
    public String token;

    /**
     * Name of the user in the platform, for showing to the user.
     */
    public String name;

    /**
     * URL of the user avatar in the platform, for showing to the user.
     */
    public String avatarUrl;
}
