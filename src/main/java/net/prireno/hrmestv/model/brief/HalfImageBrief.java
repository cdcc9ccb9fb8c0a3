/*
 * Gson-mapped data for the "halfImage" brief: a title, detail text, an image and an image_right
 * flag. createBriefInfo returns a HalfImageItemView for the Info and tag.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.HalfImageItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class HalfImageBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("detail") private String mDetail;
    @SerializedName("image") private String mImage;
    @SerializedName("title") private String mTitle;
    @SerializedName("image_right") @JsonOptional private Boolean mImageRight;

    public String getDetail() { return mDetail; }
    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * An absent image_right stays null and reads as false, so true must be sent explicitly.
     */
    public boolean isImageRight() { return mImageRight == null ? false : mImageRight; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new HalfImageItemView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
