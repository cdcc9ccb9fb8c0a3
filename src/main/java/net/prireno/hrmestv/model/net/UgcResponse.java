/*
 * Holds one user post: links, id, creation time, like and reply counts, liked flag, author,
 * resources, and optional tags and content. Counts read as 0 when missing, while the liked flag
 * and creation time are unboxed directly. The setters update liked state and counts in memory
 * without decoding again.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.JsonOptional;

public class UgcResponse {
	@SerializedName("detail_url")
	private String mDetailUrl;
	@SerializedName("post_id")
	private String mPostId;
	@SerializedName("share_url")
	private String mShareUrl;
	@SerializedName("created_time")
	private Long mCreatedTime;
	@SerializedName("like")
	private Integer mLikeNum;
	@SerializedName("reply")
	private Integer mReplyNum;
	@SerializedName("liked")
	private Boolean mIsLiked;
	@SerializedName("author")
	private UgcAuthorResponse mUgcAuthorResponse;
	@SerializedName("resources")
	private List<UgcImageResourcesResponse> mUgcImageResourcesResponse;
	@SerializedName("tags")
	@JsonOptional
	private List<UgcTagResponse> mUgcTagResponses;
	@SerializedName("content")
	@JsonOptional
	private String mContent;

	public String getContent() {
		return mContent;
	}

	public long getCreatedTime() {
		// created_time must be present, since it is unboxed without a check.
		return mCreatedTime;
	}

	public String getDetailUrl() {
		return mDetailUrl;
	}

	public int getLikeNum() {
		return mLikeNum == null ? 0 : mLikeNum;
	}

	public String getPostId() {
		return mPostId;
	}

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

	public boolean isLiked() {
		// liked must be present or first set through setIsLiked.
		return mIsLiked;
	}

	public void setIsLiked(boolean like) {
		this.mIsLiked = like;
	}

	public void setLikeNum(int likeNum) {
		// Stored boxed, so once set, getLikeNum returns this value instead of the 0 default.
		mLikeNum = likeNum;
	}

	public void setReplyNum(int replyNum) {
		mReplyNum = replyNum;
	}
}
