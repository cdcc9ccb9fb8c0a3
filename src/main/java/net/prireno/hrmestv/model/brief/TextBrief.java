package net.prireno.hrmestv.model.brief;

import com.c.b.a.c;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.TextItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

/**
 * Title-and-detail card with no image. createBriefInfo builds a TextItemView.
 */
public class TextBrief implements Brief {
    @c(a = "type") private String mType;
    @c(a = "detail") private String mDetail;
    @c(a = "title") private String mTitle;

    public String getDetail() { return mDetail; }
    public String getTitle() { return mTitle; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new TextItemView(info, tag);
    }

    /**
     * Not timed, so this is always 0.
     */
    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
