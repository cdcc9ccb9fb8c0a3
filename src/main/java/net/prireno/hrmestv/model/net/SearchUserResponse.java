/*
 * Decodes a page of user search results and the more-pages flag.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.SearchUser;

/**
 * 搜索用户时返回的json对象
 * 
 */
public class SearchUserResponse {

	/**
	 * 用户列表
	 */
	@SerializedName("users")
	private List<SearchUser> mSearchUserList;

	/**
	 * 是否还有更多
	 */
	@SerializedName("more")
	private Boolean mMore;

	public List<SearchUser> getSearchUserList() {
		return mSearchUserList;
	}

	public boolean isMore() {
		// Unlike MessageResponse.isMore there is no false default, so a missing more field makes
		// this call throw.
		return mMore;
	}

}
