/*
 * Holds a guessing question parsed by Gson: its choices, text for each choice, a title and the
 * answer. It is shown through a new GuessAnswerDetailView built from the Info.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.GuessAnswerDetailView;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class GuessAnswerDetail implements Detail {

	@SerializedName("answer") private Integer mAnswer;
	@SerializedName("choices") private List<String> mChoices;
	@SerializedName("choices_text") private List<String> mChoicesText;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new GuessAnswerDetailView(info);
	}

	@Override
	public String getDetailUrl() {
		// Always null, because this detail opens no page.
		return null;
	}

	/**
	 * Unboxes mAnswer with no default, so call it only when the JSON supplied an "answer" value.
	 */
	public int getAnswer() {
		return mAnswer;
	}

	public List<String> getChoices() {
		return mChoices;
	}

	public List<String> getChoicesText() {
		return mChoicesText;
	}

	public String getTitle() {
		return mTitle;
	}

}
