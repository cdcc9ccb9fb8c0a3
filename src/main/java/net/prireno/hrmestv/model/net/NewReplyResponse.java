/*
 * Gson-mapped result carrying the latest replies and the index at which they start.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Reply;

/**
 * 获取新回复配置时返回的json对象
 * 
 */
public class NewReplyResponse {

	/**
	 * 最新回复列表
	 */
	@SerializedName("latest")
	private List<Reply> mLatestReplyList;

	/**
	 * 最新回复节点
	 */
	@SerializedName("latest_start")
	private Integer mLatestReplyStart;

	public List<Reply> getLatestReplyList() {
		return mLatestReplyList;
	}

	public int getLatestReplyStart() {
		// Unboxed without a null check, so latest_start must be present in the JSON.
		return mLatestReplyStart;
	}
}
