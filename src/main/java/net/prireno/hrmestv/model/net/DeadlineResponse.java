/*
 * Holds one boxed "accept" value; getAccept unboxes it with no default, so the key must be
 * present.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class DeadlineResponse {

	@SerializedName("accept") private Long mAccept;

	public DeadlineResponse() {}

	public long getAccept() {
		return mAccept;
	}
}
