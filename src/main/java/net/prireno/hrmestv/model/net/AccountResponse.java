/*
 * Holds a user account as Gson reads it from the server: identity, session, profile fields, linked
 * Weixin and Weibo accounts, score and Dns data. Every field except the username is marked
 * JsonOptional, so any of them may be absent and left null or false. Setters and the two clear
 * methods change the object in place after parsing. The clear methods null a linked account's uid
 * and name together.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.Dns;
import net.prireno.hrmestv.model.JsonOptional;

public class AccountResponse {

    @SerializedName("username") private String mUsername;

    /**
     * May be absent; getSession then returns null until setSession stores a value.
     */
    @SerializedName("session") @JsonOptional private String mSession;

    /**
     * A primitive boolean, so a missing "first_login" key leaves it false rather than null.
     */
    @SerializedName("first_login") @JsonOptional private boolean mFistLogin;

    @SerializedName("has_password") @JsonOptional private boolean mHasPwd;

    @SerializedName("email") @JsonOptional private String mEmail;

    @SerializedName("mobile") @JsonOptional private String mMobile;

    @SerializedName("nick") @JsonOptional private String mNick;

    /**
     * Boxed so that a missing "gender" stays null; getGender maps null and unknown codes to 0.
     */
    @SerializedName("gender") @JsonOptional private Integer mGender;

    @SerializedName("location") @JsonOptional private String mLocation;

    @SerializedName("signature") @JsonOptional private String mSignature;

    @SerializedName("profile_image") @JsonOptional private String mProfileImage;

    @SerializedName("profile_banner") @JsonOptional private String mProfileBanner;

    /**
     * Nested object parsed by Gson from "score"; null if the key is absent.
     */
    @SerializedName("score") @JsonOptional private ScoreResponse mScore;

    @SerializedName("weixin_uid") @JsonOptional private String mWeixinUid;
    @SerializedName("weixin_name") @JsonOptional private String mWeixinName;

    @SerializedName("weibo_uid") @JsonOptional private String mWeiboUid;
    @SerializedName("weibo_name") @JsonOptional private String mWeiboName;

    @SerializedName("invite") @JsonOptional private String mInvite;
    @SerializedName("invited_by") @JsonOptional private String mInviteBy;

    @SerializedName("birthday") @JsonOptional private String mBirthday;

    @SerializedName("dns") @JsonOptional private Dns mDns;

    public AccountResponse() {
    }

    /**
     * Clears uid and name together, so the object no longer shows any Weibo account.
     */
    public void clearWeibo() {
        mWeiboUid = null;
        mWeiboName = null;
    }

    /**
     * Clears uid and name together, so the object no longer shows any Weixin account.
     */
    public void clearWeixin() {
        mWeixinUid = null;
        mWeixinName = null;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public Dns getDns() { return mDns; }

    public String getEmail() {
        return mEmail;
    }

    public int getGender() {
        // Only 1 and 2 pass through; null or any other code gives 0. For example, a stored 3
        // returns 0 and a stored 2 returns 2.
        return (mGender != null && (mGender == 1 || mGender == 2)) ? mGender : 0;
    }

    public String getInvite() {
        return mInvite;
    }

    public String getInviteBy() {
        return mInviteBy;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getNick() {
        return mNick;
    }

    public String getProfileBanner() { return mProfileBanner; }

    public String getProfileImage() {
        return mProfileImage;
    }

    public ScoreResponse getScore() {
        return mScore;
    }

    public String getSession() {
        return mSession;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getWeiboName() {
        return mWeiboName;
    }

    public String getWeiboUid() {
        return mWeiboUid;
    }

    public String getWeixinName() {
        return mWeixinName;
    }

    public String getWeixinUid() {
        return mWeixinUid;
    }

    public boolean isFirstLogin() {
        // Reads the "first_login" key and is false when that key is absent.
        return mFistLogin;
    }

    public boolean isHasPwd() {
        // Reads "has_password" and is false when absent.
        return mHasPwd;
    }

    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.mFistLogin = firstLogin;
    }

    /**
     * Stores any int, but getGender still reports codes other than 1 and 2 as 0, so setGender(5)
     * reads back as 0.
     */
    public void setGender(int gender) {
        this.mGender = gender;
    }

    public void setHasPwd(boolean hasPwd) {
        this.mHasPwd = hasPwd;
    }

    public void setInviteBy(String inviteBy) {
        this.mInviteBy = inviteBy;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    /**
     * Unlike the other setters, it returns the value it has just stored, which is the string
     * passed in.
     */
    public String setMobile(String mobile) {
        this.mMobile = mobile;
        return this.mMobile;
    }

    public void setNick(String nick) {
        this.mNick = nick;
    }

    public void setSession(String session) {
        this.mSession = session;
    }

    public void setSignature(String signature) {
        this.mSignature = signature;
    }
}
