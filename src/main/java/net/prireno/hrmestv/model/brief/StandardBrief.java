/*
 * Gson-mapped data for the "standard" brief, just an image and a title, neither marked
 * @JsonOptional. createBriefInfo returns a StandardItemView, and getAnnounceEndTime returns a
 * fixed 0.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.StandardItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

public class StandardBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("image") private String mImage;
    @SerializedName("title") private String mTitle;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new StandardItemView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
