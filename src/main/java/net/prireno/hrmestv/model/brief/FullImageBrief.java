/*
 * Gson-mapped data for the "fullImage" brief. Unlike CenterTitleBrief and DiscussionBrief, its
 * image key is not marked @JsonOptional. createBriefInfo returns a FullImageCard built from the
 * Info and tag.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.FullImageCard;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class FullImageBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("image") private String mImage;
    @SerializedName("title") private String mTitle;
    @SerializedName("title_color") @JsonOptional private String mTitleColor;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * Same color handling as the other title briefs: the stored string is parsed on each call with
     * 0xffffffff as the second argument.
     */
    public int getTitleColor() { return GsonUtils.parseColor(mTitleColor, 0xffffffff); }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new FullImageCard(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }
}
