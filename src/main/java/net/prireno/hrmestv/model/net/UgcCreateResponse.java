/*
 * Returns a created post's id and creation time; getCreateTime keeps the boxed Long, so it can be
 * null.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class UgcCreateResponse {
	@SerializedName("post_id")
	private String mPostId;
	@SerializedName("created_time")
	private Long mCreateTime;

	public Long getCreateTime() {
		return mCreateTime;
	}

	public String getPostId() {
		return mPostId;
	}

	
}
