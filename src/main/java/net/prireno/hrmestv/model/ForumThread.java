/*
 * Forum thread record that Gson fills through the private no-arg constructor, or that local code
 * builds with zero likes, a zero reply count and an empty reply list. A transient like amendment
 * is kept apart from the parsed like count and added to it only when the count is read.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForumThread
{

    @SerializedName("content") private String mContent;
    @SerializedName("like") private Integer mLike;
    @SerializedName("nick") @JsonOptional private String mNick;
    @SerializedName("profile_image") @JsonOptional private String mProfileImage;
    @SerializedName("publish_time") private Long mPublishTime;
    @SerializedName("reply_count") private Long mReplyCount;
    @SerializedName("reply_time") private Long mReplyTime;
    @SerializedName("t") private String mId;
    @SerializedName("username") @JsonOptional private String mUsername;
    @SerializedName("replies") private List<Reply> mReplies;

    /**
     * Transient, so Gson neither reads nor writes it; it holds the running sum of amendLike calls
     * for this object only.
     */
    private transient int mLikeAmendment = 0;

    public ForumThread(String id, String username, String nick, String profileImage,
                       String content, long publishTime, long replyTime) {
        this.mId = id;
        this.mUsername = username;
        this.mNick = nick;
        this.mProfileImage = profileImage;
        this.mContent = content;
        this.mPublishTime = publishTime;
        this.mReplyTime = replyTime;
        this.mReplies = new ArrayList<>();
        this.mLike = 0;
        this.mReplyCount = 0l;
    }

    private ForumThread() {}

    /**
     * Amendments accumulate with no bound, so +1 followed by -1 nets to zero.
     */
    public void amendLike(int amendment){
        mLikeAmendment = mLikeAmendment + amendment;
    }

    public String getContent() {
        return mContent;
    }

    public String getId() {
        return mId;
    }

    /**
     * Adds the amendment to the stored count and clamps at zero; with mLike 3 and amendments
     * totalling -5, 3 - 5 = -2 is returned as 0.
     */
    public int getLike() {
        return Math.max((mLike + mLikeAmendment), 0);
    }

    public String getNick() {
        return mNick;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    /**
     * mPublishTime, mReplyCount and mReplyTime are unboxed by their getters, so a thread whose
     * JSON lacked one of them throws NullPointerException when it is read.
     */
    public long getPublishTime() {
        return mPublishTime;
    }

    /**
     * Returns the stored list itself, so replies that callers add show up in this thread.
     */
    public List<Reply> getReplies() {
        return mReplies;
    }

    public long getReplyCount() {
        return mReplyCount;
    }

    public long getReplyTime() {
        return mReplyTime;
    }

    public String getUsername() {
        return mUsername;
    }

}
