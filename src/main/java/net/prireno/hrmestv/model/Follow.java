package net.prireno.hrmestv.model;

import com.c.b.a.c;

public class Follow
{

    /**
     * The constructor never sets mId, so locally built instances keep this initial value.
     */
    @c(a = "id") private String mId = "";
    @c(a = "username") private String mUsername;
    @c(a = "nick") private String mNick;
    @c(a = "profile_image") @JsonOptional private String mProfileImage;
    /**
     * Boxed and optional, so getFollowMe can return null.
     */
    @JsonOptional @c(a = "follow_me") private Boolean mFollowMe;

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
