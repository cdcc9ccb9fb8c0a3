/*
 * Gson-mapped data for a "vote" object without a "choices" key, holding an image, a title and an
 * "endTime" value. createBriefInfo returns a VoteMixCard.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.VoteMixCard;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

public class VoteMixBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("image") private String mImage;
    @SerializedName("title") private String mTitle;
    @SerializedName("endTime") private Long mEndTime;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * Returned boxed, so callers get null when endTime is missing. getAnnounceEndTime still
     * reports 0 and ignores this value.
     */
    public Long getEndTime() { return mEndTime; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new VoteMixCard(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
