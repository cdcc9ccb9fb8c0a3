package net.prireno.hrmestv.account;

/**
 * Filled by WeiboUserInfoCallback from the access token and the Weibo user profile.
 */
public class WeiboAccountInfo {
    /**
     * Unique ID of the user in the platform.
     */
    public String uid;

    /**
     * Authentication token for the platform.
     */
    public String token;

    /**
     * Taken from Oauth2AccessToken.getExpiresTime().
     */
    public long expiresAt;

    /**
     * Name of the user in the platform, for showing to the user.
     */
    public String screenName;

    /**
     * URL of the user avatar in the platform, for showing to the user.
     */
    public String avatarUrl;
}
