/*
 * Decodes the JSON key t into a thread id, exposed read-only.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取新帖子配置时返回的json对象
 * 
 */
public class NewThreadResponse {

	@SerializedName("t")
	private String mThreadId;

	public String getThreadId() {
		return mThreadId;
	}
	
	
}
