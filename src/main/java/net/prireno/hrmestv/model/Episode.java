package net.prireno.hrmestv.model;

import com.c.b.a.c;

public class Episode
{
    @c(a = "detail")
    @JsonOptional
    private String mDetail;

    @c(a = "duration")
    @JsonOptional
    private Long mDuration;

    @c(a = "headnote")
    @JsonOptional
    private String mHeadnote;

    @c(a = "id")
    private String mId;

    @c(a = "image")
    @JsonOptional
    private String mImage;

    @c(a = "info")
    @JsonOptional
    private String mInfoUrlPath;

    @c(a = "lastModified")
    @JsonOptional
    private String mLastModified;

    @c(a = "name")
    @JsonOptional
    private String mName;

    @c(a = "programId")
    @JsonOptional
    private String mProgramId;

    @c(a = "start")
    @JsonOptional
    private Long mStart;

    @c(a = "title")
    @JsonOptional
    private String mTitle;

    public String getDetail() {
        return mDetail;
    }

    /**
     * Unboxes the optional mDuration, which throws NullPointerException if it was never set.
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
     * Same unboxing as getDuration, applied to the optional mStart.
     */
    public long getStart() {
        return mStart;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The only setter. It lets the info path be replaced after the object is built.
     */
    public void setInfoUrlPath(String mInfoUrlPath) {
        this.mInfoUrlPath = mInfoUrlPath;
    }
}
