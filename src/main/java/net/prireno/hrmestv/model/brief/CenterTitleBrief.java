/*
 * Gson-mapped data for the "centerTitle" brief, filled by reflection from matching JSON keys.
 * createBriefInfo builds a CenterTitleCard from the Info and tag alone and does not pass this
 * object.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CenterTitleCard;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class CenterTitleBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("image") @JsonOptional private String mImage;
    @SerializedName("title") private String mTitle;
    @SerializedName("title_color") @JsonOptional private String mTitleColor;
    @SerializedName("title_large") @JsonOptional private Boolean mTitleLarge;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * Converts the raw title_color string on every call, passing 0xffffffff (opaque white as an
     * Android ARGB int) as the second argument.
     */
    public int getTitleColor() { return GsonUtils.parseColor(mTitleColor, 0xffffffff); }
    /**
     * A missing title_large leaves the field null, which reads as false.
     */
    public boolean getTitleLarge() { return mTitleLarge == null ? false : mTitleLarge; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new CenterTitleCard(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }
}
