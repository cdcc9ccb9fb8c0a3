/*
 * Holds a vote parsed by Gson: a title plus the "choices" and "choices_text" string lists, which
 * the getters return as stored. A VoteCard renders it.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.VoteCard;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class VoteDetail implements Detail {

	/**
	 * Either list is null when its key is absent, and nothing here checks that the two lists have
	 * the same length.
	 */
	@SerializedName("choices") private List<String> mChoices;
	@SerializedName("choices_text") private List<String> mChoicesText;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new VoteCard(info);
	}

	@Override
	public String getDetailUrl() {
		return null;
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
