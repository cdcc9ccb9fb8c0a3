/*
 * Gson-mapped data for the "timingGuess" brief. It carries a guess URL and end time, and URLs
 * named for the start-announce, over and end-announce stages, split by selected or unselected and,
 * once over, by right or wrong. It also holds optional answers and selections and an announce end
 * time. It is the only brief here whose getAnnounceEndTime returns a stored value rather than 0.
 * createBriefInfo returns a GuessMixItem.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.GuessMixItem;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class GuessMixBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("title") private String mTitle;

    @SerializedName("guess_url") private String mGuessUrl;
    @SerializedName("guess_endtime") private Long mGuessEndTime;
    @SerializedName("start_announce_selected_url") private String mStartAnnounceSelectedUrl;
    @SerializedName("start_announce_unselected_url") private String mStartAnnounceUnselectedUrl;
    @SerializedName("over_selected_right_url") private String mOverSelectedRightUrl;
    @SerializedName("over_selected_wrong_url") private String mOverSelectedWrongUrl;
    @SerializedName("over_unselected_url") private String mOverUnselectedUrl;
    @SerializedName("end_announce_selected_url") private String mEndAnnounceSelectedUrl;
    @SerializedName("end_announce_unselected_url") private String mEndAnnounceUnselectedUrl;
    /**
     * These are arrays of boxed Integer, so single entries can be null. The whole array is null
     * when its key is absent.
     */
    @SerializedName("answers") @JsonOptional private Integer[] mAnswer;
    @SerializedName("selections") @JsonOptional private Integer[] mSelection;
    @SerializedName("announce_endtime") private Long mAnnounceEndTime;

    public String getTitle() { return mTitle; }

    public String getGuessUrl() { return mGuessUrl; }
    /**
     * Unboxes the stored Long, so "guess_endtime" must be present or this throws
     * NullPointerException; the unit is whatever the JSON supplies.
     */
    public long getGuessEndTime() { return mGuessEndTime; }
    public String getStartAnnounceSelectedUrl() { return mStartAnnounceSelectedUrl; }
    public String getStartAnnounceUnselectedUrl() { return mStartAnnounceUnselectedUrl; }
    public String getOverSelectedRightUrl() { return mOverSelectedRightUrl; }
    public String getOverSelectedWrongUrl() { return mOverSelectedWrongUrl; }
    public String getOverUnselectedUrl() { return mOverUnselectedUrl; }
    public String getEndAnnounceSelectedUrl() { return mEndAnnounceSelectedUrl; }
    public String getEndAnnounceUnselectedUrl() { return mEndAnnounceUnselectedUrl; }
    public Integer[] getAnswer() { return mAnswer; }
    public Integer[] getSelection() { return mSelection; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new GuessMixItem(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        // Unboxes mAnnounceEndTime, so a missing "announce_endtime" throws here instead of
        // yielding 0 like the other brief types.
        return mAnnounceEndTime;
    }
}
