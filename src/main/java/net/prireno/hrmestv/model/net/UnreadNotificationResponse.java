/*
 * Holds unread counts for replies, likes and follows.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * 红点通知
 * 
 */
public class UnreadNotificationResponse {

	/**
	 * 新回复提示数
	 */
	@SerializedName("reply")
	private Integer mUnreadReplyCount;

	/**
	 * 新点赞提示数
	 */
	@SerializedName("like")
	private Integer mUnreadLikeCount;

	/**
	 * 新关注提示数
	 */
	@SerializedName("follow")
	private Integer mUnreadFollowedCount;

	public int getUnreadFollowedCount() {
		// All three getters unbox directly, so each count must be present in the JSON or the call
		// throws.
		return mUnreadFollowedCount;
	}

	public int getUnreadLikeCount() {
		return mUnreadLikeCount;
	}

	public int getUnreadReplyCount() {
		return mUnreadReplyCount;
	}

}
