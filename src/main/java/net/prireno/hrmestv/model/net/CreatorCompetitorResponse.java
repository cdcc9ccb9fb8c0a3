/*
 * Pairs a nested AnswerResponse with a cost and an optional username, all parsed by Gson.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class CreatorCompetitorResponse {

	@SerializedName("answer") private AnswerResponse mAnswer;
	@SerializedName("cost") private Integer mCost;
	@SerializedName("username") @JsonOptional private String mUsername;

	public CreatorCompetitorResponse() {}

	public AnswerResponse getAnswer() {
		return mAnswer;
	}

	public int getCost() {
		// A missing cost reads as 0, while getAnswer can still return null.
		return (mCost == null) ? 0 : mCost;
	}

	public String getUsername() {
		return mUsername;
	}

}
