/*
 * Decodes a page of replies and its more-pages flag, without the thread.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Reply;

/**
 * 关于查看回复列表时返回的json对象
 * 
 */
public class RepliesResponse {

	/** 是否还有更多 */
	@SerializedName("more")
	private Boolean mMore;

	/** 回复列表 */
	@SerializedName("replies")
	private List<Reply> mReplyList;

	public List<Reply> getReplyList() {
		return mReplyList;
	}

	public boolean isMore() {
		// more must be present, since it is unboxed directly.
		return mMore;
	}

}
