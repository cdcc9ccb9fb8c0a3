/*
 * Gson-mapped data for a "guessAnswer" brief: a title, an answer number and string lists of
 * choices, choice texts and optional abbreviations. createBriefInfo yields a GuessAnswerView for
 * the Info and tag.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.GuessAnswerView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class GuessAnswerBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("title") private String mTitle;
    @SerializedName("answer") private Integer mAnswer;
    @SerializedName("choices") private List<String> mChoices;
    @SerializedName("choices_text") private List<String> mChoicesText;
    @SerializedName("choices_abbr") @JsonOptional private List<String> mChoicesAbbr;

    public String getTitle() { return mTitle; }
    /**
     * Requires "answer" to have been present, because unboxing a null Integer throws
     * NullPointerException.
     */
    public int getAnswer() { return mAnswer; }
    public List<String> getChoices() { return mChoices; }
    public List<String> getChoicesText() { return mChoicesText; }
    public List<String> getChoicesAbbr() { return mChoicesAbbr; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new GuessAnswerView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
