/*
 * Holds a post author's nick, username and optional profile image, with read-only getters.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class UgcAuthorResponse {

	@SerializedName("nick")
	private String mNick;

	@SerializedName("profile_image")
	@JsonOptional
	private String mProfileImage;

	@SerializedName("username")
	private String mUserName;

	public String getNick() {
		return mNick;
	}

	public String getProfileImage() {
		// Null when profile_image is absent.
		return mProfileImage;
	}

	public String getUserName() {
		return mUserName;
	}

}
