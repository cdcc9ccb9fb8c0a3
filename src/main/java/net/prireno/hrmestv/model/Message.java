/*
 * Gson model of one message. Under the strict adapter id, username, nick, rstatus, detail and time
 * must be present. Thread, reply, type, quote, program-or-episode id and profile image may be
 * absent. Only the status can change after parsing.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Message {

    @SerializedName("id")
    private String  mId;

    @SerializedName("t")
    @JsonOptional
    private String  mThreadId;

    @SerializedName("r")
    @JsonOptional
    private String  mReplyId;

    @SerializedName("type")
    @JsonOptional
    private String  mType;

    @SerializedName("quote")
    @JsonOptional
    private String  mQuote;

    @SerializedName("p")
    @JsonOptional
    private String  mProgramOrEpisodeId;

    @SerializedName("username")
    private String  mUsername;

    @SerializedName("nick")
    private String  mNick;

    @SerializedName("profile_image")
    @JsonOptional
    private String  mProfileImage;

    @SerializedName("rstatus")
    private Integer mRstatus;

    @SerializedName("detail")
    private String  mDetail;

    @SerializedName("time")
    private Long    mTime;

    public String getDetail() {
        return mDetail;
    }

    public String getId() {
        return mId;
    }

    public int getMessageStatus() {
        // Unboxes mRstatus; this relies on the required rstatus field being set, which the strict
        // adapter checks on reads.
        return mRstatus;
    }

    public String getNick() {
        return mNick;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public String getProgramOrEpisodeId() {
        return mProgramOrEpisodeId;
    }

    public String getQuote() {
        return mQuote;
    }

    public String getReplyId() {
        return mReplyId;
    }

    public String getThreadId() {
        return mThreadId;
    }

    public long getTime() {
        // Unboxes mTime; this relies on the required time field being set, which the strict
        // adapter checks on reads.
        return mTime;
    }

    public String getType() {
        return mType;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * Changes the status on this object only; nothing here sends it anywhere.
     */
    public void setMessageStatus(int messageStatus) {
        mRstatus = messageStatus;
    }
}
