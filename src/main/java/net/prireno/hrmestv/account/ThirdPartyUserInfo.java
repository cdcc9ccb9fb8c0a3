/*
 * Plain holder for a third-party account's id, picture URL, display name and access token.
 */
package net.prireno.hrmestv.account;

public class ThirdPartyUserInfo {

    public String userId;
    public String pictureUrl;
    public String name;
    public String token;
}
