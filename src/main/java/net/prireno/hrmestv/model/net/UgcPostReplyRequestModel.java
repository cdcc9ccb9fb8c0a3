package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * Body of createReplyTo; a null replyTo (a top-level reply) is not serialised.
 */
public class UgcPostReplyRequestModel {

	@SerializedName("content")
	private String mContent;

	@SerializedName("reply_to")
	private String mReplyTo;

	public void setContent(String content) {
		mContent = content;
	}

	public void setReplyTo(String replyTo) {
		mReplyTo = replyTo;
	}

}
