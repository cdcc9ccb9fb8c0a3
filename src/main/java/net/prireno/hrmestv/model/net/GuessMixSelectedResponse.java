/*
 * Wraps an action string, a type string and an optional nested GuessDataResponse, all parsed by
 * Gson.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class GuessMixSelectedResponse {

	@SerializedName("action") private String mAction;
	/**
	 * Null when "data" is missing, so callers must check getData before reading choices.
	 */
	@SerializedName("data") @JsonOptional private GuessDataResponse mData;
	@SerializedName("type") private String mType;

	public GuessMixSelectedResponse() {}

	public String getAction() {
		return mAction;
	}

	public GuessDataResponse getData() {
		return mData;
	}

	public String getType() {
		return mType;
	}
}
