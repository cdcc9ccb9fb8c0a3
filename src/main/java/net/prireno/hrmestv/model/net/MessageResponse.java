/*
 * Decodes one page of messages plus a flag telling whether more pages follow.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Message;

/**
 * 关于消息返回的json对象
 * 
 */
public class MessageResponse {

	/**
	 * 消息列表
	 */
	@SerializedName("messages")
	private List<Message> mMessageList;

	/**
	 * 是否还有更多
	 */
	@SerializedName("more")
	private Boolean mMore;

	public List<Message> getMessageList() {
		return mMessageList;
	}

	public boolean isMore() {
		// A missing more field is treated as false.
		return mMore != null ? mMore : false;
	}

}
