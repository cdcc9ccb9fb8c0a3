/*
 * Holds a channel parsed by Gson as two strings, its id and an icon, each null when its key is
 * missing.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class ChannelResponse {

	@SerializedName("icon") private String mIcon;
	@SerializedName("id") private String mId;

	public ChannelResponse() {}

	public String getIcon() {
		return mIcon;
	}

	public String getId() {
		return mId;
	}
}
