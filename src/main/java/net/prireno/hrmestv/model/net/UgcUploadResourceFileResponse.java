package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

/**
 * Plain holder; all three strings come back exactly as parsed, with no defaults.
 */
public class UgcUploadResourceFileResponse {

	@c(a = "access_path")
	private String mAccessPath;

	@c(a = "name")
	private String mName;

	@c(a = "upload_url")
	private String mUploadUrl;

	public String getAccessPath() {
		return mAccessPath;
	}

	public String getName() {
		return mName;
	}

	public String getUploadUrl() {
		return mUploadUrl;
	}

}
