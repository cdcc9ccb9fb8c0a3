/*
 * Decodes a page of replies together with the thread they belong to and a more-pages flag.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Reply;

/**
 * 关于查看回复列表时返回的json对象
 * 
 */
public class RepliesAndThreadResponse {

	@SerializedName("more")
	private Boolean mMore;

	@SerializedName("replies")
	private List<Reply> mReplyList;

	@SerializedName("thread")
	private ForumThread mForumThread;

	public ForumThread getForumThread() {
		return mForumThread;
	}

	public List<Reply> getReplyList() {
		return mReplyList;
	}

	public boolean isMore() {
		// Unboxed directly, unlike MessageResponse.isMore, so the more field must be present or
		// this call throws.
		return mMore;
	}

}
