/*
 * Gson-mapped episode record in which every field except id is marked @JsonOptional. Getters hand
 * back the stored values, except duration and start, which are unboxed from Long to long;
 * setInfoUrlPath is the one mutator.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class Episode
{
    @SerializedName("detail")
    @JsonOptional
    private String mDetail;

    @SerializedName("duration")
    @JsonOptional
    private Long mDuration;

    @SerializedName("headnote")
    @JsonOptional
    private String mHeadnote;

    @SerializedName("id")
    private String mId;

    @SerializedName("image")
    @JsonOptional
    private String mImage;

    @SerializedName("info")
    @JsonOptional
    private String mInfoUrlPath;

    @SerializedName("lastModified")
    @JsonOptional
    private String mLastModified;

    @SerializedName("name")
    @JsonOptional
    private String mName;

    @SerializedName("programId")
    @JsonOptional
    private String mProgramId;

    @SerializedName("start")
    @JsonOptional
    private Long mStart;

    @SerializedName("title")
    @JsonOptional
    private String mTitle;

    public String getDetail() {
        return mDetail;
    }

    /**
     * Unboxes mDuration, so calling this on an episode whose duration was never set throws
     * NullPointerException; check presence before relying on it.
     */
    public long getDuration() {
        return mDuration;
    }

    public String getHeadnote() {
        return mHeadnote;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getInfoUrlPath() {
        return mInfoUrlPath;
    }

    public String getLastModified() {
        return mLastModified;
    }

    public String getName() {
        return mName;
    }

    /**
     * Same unboxing rule as getDuration: an unset mStart throws NullPointerException here.
     */
    public long getStart() {
        return mStart;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Lets the info path be replaced after the object has been built, for example after
     * deserialization.
     */
    public void setInfoUrlPath(String mInfoUrlPath) {
        this.mInfoUrlPath = mInfoUrlPath;
    }
}
