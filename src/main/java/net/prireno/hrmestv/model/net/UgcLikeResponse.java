/*
 * Pairs a post id with its like count.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class UgcLikeResponse {

	@SerializedName("post_id")
	private String mPostId;

	@SerializedName("like")
	private Integer mLikeNum;

	public int getLikeNum() {
		// Unboxed directly, so like must be present.
		return mLikeNum;
	}

	public String getPostId() {
		return mPostId;
	}

}
