/*
 * Holds an info id and an array of boxed choice numbers, both optional and null when absent.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class GuessDataResponse {

	@SerializedName("infoId") @JsonOptional private String mInfoId;
	@SerializedName("choices") @JsonOptional private Integer[] mChoices;	

	public GuessDataResponse() {}

	public Integer[] getChoices() {
		return mChoices;
	}

	public String getInfoId() {
		return mInfoId;
	}
}
