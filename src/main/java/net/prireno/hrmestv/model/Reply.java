/*
 * Gson model of a reply with a required id (JSON key r), username, nick, content, publish time and
 * like count, and an optional reply target and profile image. A transient local delta adjusts the
 * shown like count without touching the parsed value.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Reply {

    @SerializedName("r")
    private String               mId;

    @SerializedName("username")
    private String               mUsername;

    @SerializedName("nick")
    private String               mNick;

    @SerializedName("reply_to")
    @JsonOptional
    private String               mReplyTo;

    @SerializedName("reply_to_nick")
    @JsonOptional
    private String               mReplyToNick;

    @SerializedName("profile_image")
    @JsonOptional
    private String               mProfileImage;

    @SerializedName("content")
    private String               mContent;

    @SerializedName("publish_time")
    private Long                 mPublishTime;

    @SerializedName("like")
    private Integer              mLike;

    /**
     * Transient, so Gson skips this field and the strict check ignores it.
     */
    private transient int        mLikeAmendment = 0;



    public void amendLike(int like) {
        mLikeAmendment += like;
    }


    public String getContent() {
        return mContent;
    }

    public String getId() {
        return mId;
    }

    /**
     * A parsed like count of 2 with amendments of -3 gives -1, which is shown as 0.
     */
    public int getLike() {
        return Math.max(mLike + mLikeAmendment, 0);
    }

    public String getNick() {
        return mNick;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    /**
     * Unboxes the required publish time.
     */
    public long getPublishTime() {
        return mPublishTime;
    }

    public String getReplyTo() {
        return mReplyTo;
    }

    public String getReplyToNick() {
        return mReplyToNick;
    }

    public String getUsername() {
        return mUsername;
    }
}
