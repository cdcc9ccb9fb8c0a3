/*
 * Maps a tag's id and display name, read-only.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class UgcTagResponse {
	@SerializedName("name")
	private String mName;

	@SerializedName("id")
	private String mId;

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

}
