/*
 * Holds an answer option parsed by Gson: a required id plus an optional description, icon, name
 * and correctness flag.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class AnswerResponse {

	@SerializedName("id") private String mId;
	@SerializedName("description") @JsonOptional private String mDescription;
	@SerializedName("icon") @JsonOptional private String mIcon;
	@SerializedName("name") @JsonOptional private String mName;
	/**
	 * Boxed so a missing "is_correct" stays null; isCorrect turns that into false.
	 */
	@SerializedName("is_correct") @JsonOptional private Boolean mIsCorrect;

	public AnswerResponse() {}

	public String getDescription() {
		return mDescription;
	}

	public String getIcon() {
		return mIcon;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public boolean isCorrect() {
		// Null counts as incorrect, so only an explicit true returns true.
		return mIsCorrect == null ? false : mIsCorrect;
	}
}
