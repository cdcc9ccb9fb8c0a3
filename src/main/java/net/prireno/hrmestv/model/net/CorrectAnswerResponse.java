/*
 * Holds only the id string of the correct answer, parsed by Gson.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class CorrectAnswerResponse {

	@SerializedName("id") private String mId;

	public CorrectAnswerResponse() {}

	public String getId() {
		return mId;
	}
}
