/*
 * Gson-mapped data for a "guess" brief, holding a title, choice and choice-text lists and an
 * answer id. createBriefInfo returns a GuessView for the Info and tag, and getAnnounceEndTime is
 * always 0.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.GuessView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;

public class GuessBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("title") private String mTitle;
    @SerializedName("choices") private List<String> mChoices;
    /**
     * Kept as a String, unlike GuessAnswerBrief's Integer "answer", so reading it never unboxes.
     */
    @SerializedName("answer_id") private String mAnswerId;
    @SerializedName("choices_text") private List<String> mChoicesText;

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
