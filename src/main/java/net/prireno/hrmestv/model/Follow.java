/*
 * Gson-mapped follow entry holding a username, a nick, an optional profile image and an optional
 * follow-back flag. The public constructor builds one locally and takes no id.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class Follow
{

    /**
     * Initialized here because the constructor takes no id, so entries built locally keep this
     * initial value.
     */
    @SerializedName("id") private String mId = "";
    @SerializedName("username") private String mUsername;
    @SerializedName("nick") private String mNick;
    @SerializedName("profile_image") @JsonOptional private String mProfileImage;
    @JsonOptional @SerializedName("follow_me") private Boolean mFollowMe;

    public Follow(String username, String nick, String profileImage, Boolean followMe) {
        this.mUsername = username;
        this.mNick = nick;
        this.mProfileImage = profileImage;
        this.mFollowMe = followMe;
    }

    public Boolean getFollowMe() {
        return mFollowMe;
    }

    public String getId() {
        return mId;
    }

    public String getNick() {
        return mNick;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public String getUsername() {
        return mUsername;
    }

}
