/*
 * Maps update details: version code and name, a URL and a change log.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取更新配置时返回的json对象
 * 
 * 
 */
public class UpdateResponse {

	/**
	 * 版本号的整数形式
	 */
	@SerializedName("version_code")
	private Integer mVersionCode;

	/**
	 * 默认的版本字串
	 */
	@SerializedName("version_name")
	private String mVersionName;

	@SerializedName("url")
	private String mUrl;

	@SerializedName("change_log")
	private String mChangeLog;

	public String getChangeLog() {
		return mChangeLog;
	}

	public String getUrl() {
		return mUrl;
	}

	public int getVersionCode() {
		// version_code is unboxed directly, so it must be present when this is called.
		return mVersionCode;
	}

	public String getVersionName() {
		return mVersionName;
	}

}
