/*
 * Gson-mapped data for a "vote" object that has a "choices" key, which is the deserializer's test
 * for choosing this class over VoteMixBrief. It holds the title, choices, choice texts and
 * optional abbreviations. createBriefInfo returns a VoteItemView.
 */
package net.prireno.hrmestv.model.brief;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.VoteItemView;
import net.prireno.hrmestv.model.Brief;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.JsonOptional;

public class VoteBrief implements Brief {
    @SerializedName("type") private String mType;
    @SerializedName("title") private String mTitle;
    @SerializedName("choices") private List<String> mChoices;
    @SerializedName("choices_abbr") @JsonOptional private List<String> mChoicesAbbr;
    @SerializedName("choices_text") private List<String> mChoicesText;

    public String getTitle() { return mTitle; }
    public List<String> getChoices() { return mChoices; }
    /**
     * Null whenever choices_abbr was absent from the JSON.
     */
    public List<String> getChoicesAbbr() { return mChoicesAbbr; }
    public List<String> getChoicesText() { return mChoicesText; }

    @Override
    public Card createBriefInfo(Info info, String tag) {
        return new VoteItemView(info, tag);
    }

    @Override
    public long getAnnounceEndTime() {
        return 0;
    }

}
