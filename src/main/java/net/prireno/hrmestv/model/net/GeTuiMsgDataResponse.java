/*
 * Holds a message payload parsed by Gson: an optional type code, text and username.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class GeTuiMsgDataResponse {
	@SerializedName("messagetype")
	@JsonOptional
	private Integer mMessageType;
	@SerializedName("context")
	@JsonOptional
	private String mContext;
	@SerializedName("username")
	@JsonOptional
	private String mUserName;

	/**
	 * Returns the field read from the "context" key, although the getter is named differently.
	 */
	public String getContent() {
		return mContext;
	}

	public int getMessageType() {
		// Unboxes with no default, even though the type code is marked optional.
		return mMessageType;
	}

	public String getUserName() {
		return mUserName;
	}
}
