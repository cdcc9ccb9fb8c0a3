package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

/**
 * 获取新帖子配置时返回的json对象
 * 
 */
public class NewThreadResponse {

	/**
	 * The thread id arrives under the one-letter key t.
	 */
	@c(a = "t")
	private String mThreadId;

	public String getThreadId() {
		return mThreadId;
	}
	
	
}
