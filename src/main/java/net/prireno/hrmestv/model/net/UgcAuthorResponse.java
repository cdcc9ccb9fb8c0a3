package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

import net.prireno.hrmestv.model.JsonOptional;

public class UgcAuthorResponse {

	@c(a = "nick")
	private String mNick;

	/**
	 * The image is optional and its getter returns null when absent, with no fallback.
	 */
	@c(a = "profile_image")
	@JsonOptional
	private String mProfileImage;

	@c(a = "username")
	private String mUserName;

	public String getNick() {
		return mNick;
	}

	public String getProfileImage() {
		return mProfileImage;
	}

	public String getUserName() {
		return mUserName;
	}

}
