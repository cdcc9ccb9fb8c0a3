package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

public class UgcLikeResponse {

	@c(a = "post_id")
	private String mPostId;

	@c(a = "like")
	private Integer mLikeNum;

	/**
	 * like must be present; unboxing null throws NullPointerException.
	 */
	public int getLikeNum() {
		return mLikeNum;
	}

	public String getPostId() {
		return mPostId;
	}

}
