/*
 * Holds a friendship check; isFriend reports a missing or null "is_friend" value as false.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

public class CheckFriendResponse {
	@SerializedName("is_friend") @JsonOptional private Boolean mIsFriend;

	public boolean isFriend() {
		return mIsFriend == null ? false : mIsFriend;
	}
}
