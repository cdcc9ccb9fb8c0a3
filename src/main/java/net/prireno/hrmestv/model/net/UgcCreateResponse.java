package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

public class UgcCreateResponse {
	@c(a = "post_id")
	private String mPostId;
	@c(a = "created_time")
	private Long mCreateTime;

	/**
	 * Kept boxed, so a missing created_time reaches callers as null instead of throwing.
	 */
	public Long getCreateTime() {
		return mCreateTime;
	}

	public String getPostId() {
		return mPostId;
	}

	
}
