package net.prireno.hrmestv.model.brief;

import com.c.b.a.c;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.HalfImageItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

/**
 * Card with detail text and an image. createBriefInfo builds a HalfImageItemView.
 */
public class HalfImageBrief implements Brief {
    @c(a = "type") private String mType;
    @c(a = "detail") private String mDetail;
    @c(a = "image") private String mImage;
    @c(a = "title") private String mTitle;
    @c(a = "image_right") @JsonOptional private Boolean mImageRight;

    public String getDetail() { return mDetail; }
    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * An absent image_right reads as false instead of failing on unboxing.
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
