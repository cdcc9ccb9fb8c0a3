/*
 * Gson model of a program: under the strict adapter id, channel icon and schedule are required.
 * Every other mapped field may be absent, and its getter then returns null. Episodes and tags are
 * lists of other model types, and each element is parsed as its own model. The getters return the
 * stored references as they are, with no copying.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcTagResponse;

@SuppressWarnings("unused")
public class Program {

    @SerializedName("id")
    private String          mId;

    @SerializedName("channel")
    @JsonOptional
    private String          mChannel;

    @SerializedName("channel_icon")
    private String          mChannelIcon;

    /**
     * Kept as a Float so that an absent value stays null instead of becoming 0.
     */
    @SerializedName("channel_icon_ar")
    @JsonOptional
    private Float           mChannelIconAr;

    @SerializedName("schedule")
    private String          mSchedule;

    @SerializedName("intro")
    @JsonOptional
    private String          mIntro;

    @SerializedName("tags")
    @JsonOptional
    private List<UgcTagResponse> mTagNameList;

    @SerializedName("name")
    @JsonOptional
    private String          mName;

    @SerializedName("front_title")
    @JsonOptional
    private String          mFrontTitle;

    @SerializedName("front_image")
    @JsonOptional
    private String          mFrontImage;

    @SerializedName("count_down_type")
    @JsonOptional
    private Integer         mCountDownType;

    @SerializedName("icon")
    @JsonOptional
    private String          mIcon;

    @SerializedName("banner")
    @JsonOptional
    private String          mBanner;

    /**
     * Stays null when the JSON has no episodes list, rather than becoming an empty list.
     */
    @SerializedName("episodes")
    @JsonOptional
    private List<Episode>   mEpisodes;

    public String getBanner() {
        return mBanner;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getChannelIcon() {
        return mChannelIcon;
    }

    public Float getChannelIconAr() {
        return mChannelIconAr;
    }

    public int getCountDownType() {
        return mCountDownType;
    }

    public List<Episode> getEpisodes() {
        return mEpisodes;
    }

    public String getFrontImage() {
        return mFrontImage;
    }

    public String getFrontTitle() {
        return mFrontTitle;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getName() {
        return mName;
    }

    public String getSchedule() {
        return mSchedule;
    }

    public List<UgcTagResponse> getTagNameList() {
        return mTagNameList;
    }
}
