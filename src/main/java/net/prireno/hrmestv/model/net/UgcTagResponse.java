package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

/**
 * Both strings are returned as parsed, with no defaults.
 */
public class UgcTagResponse {
	@c(a = "name")
	private String mName;

	@c(a = "id")
	private String mId;

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

}
