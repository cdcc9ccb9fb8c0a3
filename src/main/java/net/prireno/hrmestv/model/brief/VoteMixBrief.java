package net.prireno.hrmestv.model.brief;

import com.c.b.a.c;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.VoteMixCard;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

/**
 * Read from the "vote" type. createBriefInfo builds a VoteMixCard.
 */
public class VoteMixBrief implements Brief {
    @c(a = "type") private String mType;
    @c(a = "image") private String mImage;
    @c(a = "title") private String mTitle;
    @c(a = "endTime") private Long mEndTime;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    /**
     * Returns the boxed Long, so a missing endTime gives null rather than throwing.
     */
    public Long getEndTime() { return mEndTime; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new VoteMixCard(info, tag);
    }

    /**
     * Always 0; endTime does not feed into this value.
     */
    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
