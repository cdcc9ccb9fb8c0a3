/*
 * Gson-mapped data for the "titleSmallImage" brief, carrying the same detail, image and title keys
 * as HalfImageBrief but no image_right flag. createBriefInfo returns a TitleSmallImageItemView.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.TitleSmallImageItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

public class TitleSmallImageBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("detail") private String mDetail;
    @SerializedName("image") private String mImage;
    @SerializedName("title") private String mTitle;

    public String getDetail() { return mDetail; }
    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new TitleSmallImageItemView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        // Fixed 0, as no announce end time is mapped.
        return 0;
    }

}
