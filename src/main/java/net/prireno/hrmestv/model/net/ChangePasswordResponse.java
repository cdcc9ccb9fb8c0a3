/*
 * Holds the optional session string sent back after a password change; it is null if absent.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class ChangePasswordResponse {
	@SerializedName("session")
	@JsonOptional
	private String mSession;

	public String getSession() {
		return mSession;
	}
}
