/*
 * Holds an error code and an optional message, parsed by Gson.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class ErrorResponse {

	@SerializedName("error") private Integer mError;

	@SerializedName("error_msg") @JsonOptional private String mErrorMsg;

	public ErrorResponse() {}

	public int getError() {
		// Unboxes with no default, so the "error" key is expected to be present.
		return mError;
	}

	public String getErrorMsg() {
		return mErrorMsg;
	}

}
