/*
 * Gson-mapped data for the "text" brief, a title and a detail string with no image.
 * createBriefInfo returns a TextItemView built from the Info and tag, and getAnnounceEndTime is
 * always 0.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.TextItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

public class TextBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("detail") private String mDetail;
    @SerializedName("title") private String mTitle;

    public String getDetail() { return mDetail; }
    public String getTitle() { return mTitle; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new TextItemView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
