/*
 * Describes one upload file slot: its name, the URL to upload it to and an access path.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class UgcUploadResourceFileResponse {

	@SerializedName("access_path")
	private String mAccessPath;

	@SerializedName("name")
	private String mName;

	@SerializedName("upload_url")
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
