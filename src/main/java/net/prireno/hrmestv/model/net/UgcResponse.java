package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

import java.util.List;

import net.prireno.hrmestv.model.JsonOptional;

public class UgcResponse {
	@c(a = "detail_url")
	private String mDetailUrl;
	@c(a = "post_id")
	private String mPostId;
	@c(a = "share_url")
	private String mShareUrl;
	@c(a = "created_time")
	private Long mCreatedTime;
	@c(a = "like")
	private Integer mLikeNum;
	@c(a = "reply")
	private Integer mReplyNum;
	@c(a = "liked")
	private Boolean mIsLiked;
	@c(a = "author")
	private UgcAuthorResponse mUgcAuthorResponse;
	@c(a = "resources")
	private List<UgcImageResourcesResponse> mUgcImageResourcesResponse;
	@c(a = "tags")
	@JsonOptional
	private List<UgcTagResponse> mUgcTagResponses;
	@c(a = "content")
	@JsonOptional
	private String mContent;

	public String getContent() {
		return mContent;
	}

	/**
	 * created_time must be present; unboxing null throws NullPointerException.
	 */
	public long getCreatedTime() {
		return mCreatedTime;
	}

	public String getDetailUrl() {
		return mDetailUrl;
	}

	/**
	 * A missing like count reads as 0.
	 */
	public int getLikeNum() {
		return mLikeNum == null ? 0 : mLikeNum;
	}

	public String getPostId() {
		return mPostId;
	}

	/**
	 * A missing reply count reads as 0.
	 */
	public int getReplyNum() {
		return mReplyNum == null ? 0 : mReplyNum;
	}

	public String getShareUrl() {
		return mShareUrl;
	}

	public UgcAuthorResponse getUgcAuthorResponse() {
		return mUgcAuthorResponse;
	}

	public List<UgcImageResourcesResponse> getUgcImageResourcesResponse() {
		return mUgcImageResourcesResponse;
	}

	public List<UgcTagResponse> getUgcTagResponses() {
		return mUgcTagResponses;
	}

	/**
	 * liked must be present unless setIsLiked ran first; unboxing null throws
	 * NullPointerException.
	 */
	public boolean isLiked() {
		return mIsLiked;
	}

	/**
	 * Overwrites the parsed flag; afterwards the field is never null.
	 */
	public void setIsLiked(boolean like) {
		this.mIsLiked = like;
	}

	/**
	 * Replaces the parsed count; the 0 default no longer applies once set.
	 */
	public void setLikeNum(int likeNum) {
		mLikeNum = likeNum;
	}

	public void setReplyNum(int replyNum) {
		mReplyNum = replyNum;
	}
}
