package net.prireno.hrmestv.model.brief;

import com.c.b.a.c;

import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.GuessView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

/**
 * Guess data read from the "guess" type. createBriefInfo builds a GuessView.
 */
public class GuessBrief implements Brief {
    @c(a = "type") private String mType;
    @c(a = "title") private String mTitle;
    @c(a = "choices") private List<String> mChoices;
    /**
     * answer_id is kept as a string, unlike the Integer answer in GuessAnswerBrief.
     */
    @c(a = "answer_id") private String mAnswerId;
    @c(a = "choices_text") private List<String> mChoicesText;

    public String getTitle() { return mTitle; }
    public List<String> getChoices() { return mChoices; }
    public String getAnswerId() { return mAnswerId; }
    public List<String> getChoicesText() { return mChoicesText; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new GuessView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
