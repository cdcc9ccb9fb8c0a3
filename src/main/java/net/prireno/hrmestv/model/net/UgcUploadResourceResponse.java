/*
 * Groups upload file slots with an expiration value; getExpiration keeps the boxed Long, so a
 * missing expiration yields null.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UgcUploadResourceResponse {
	@SerializedName("expiration")
	private Long mExpiration;
	@SerializedName("files")
	private List<UgcUploadResourceFileResponse> mListFiles;
	
	public Long getExpiration() {
		return mExpiration;
	}
	
	public List<UgcUploadResourceFileResponse> getListFiles() {
		return mListFiles;
	}

	
}
