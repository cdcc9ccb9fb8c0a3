package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

/**
 * 获取更新配置时返回的json对象
 * 
 * 
 */
public class UpdateResponse {

	/**
	 * 版本号的整数形式
	 */
	@c(a = "version_code")
	private Integer mVersionCode;

	/**
	 * 默认的版本字串
	 */
	@c(a = "version_name")
	private String mVersionName;

	@c(a = "url")
	private String mUrl;

	@c(a = "change_log")
	private String mChangeLog;

	public String getChangeLog() {
		return mChangeLog;
	}

	public String getUrl() {
		return mUrl;
	}

	/**
	 * version_code must be present; unboxing null throws NullPointerException.
	 */
	public int getVersionCode() {
		return mVersionCode;
	}

	public String getVersionName() {
		return mVersionName;
	}

}
