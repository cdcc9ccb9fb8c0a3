/*
 * User search result with a required username, nick and relation and an optional profile image.
 * The relation can be replaced on this object after parsing.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class SearchUser {

    @SerializedName("username")
    private String  mUsername;

    @SerializedName("profile_image")
    @JsonOptional
    private String  mProfileImage;

    @SerializedName("nick")
    private String  mNick;

    @SerializedName("relation")
    private Integer mRelation;

    public String getNick() {
        return mNick;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    /**
     * Unboxes the stored relation value.
     */
    public int getRelation() {
        return mRelation;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setRelation(Integer relation) {
        mRelation = relation;
    }
}
