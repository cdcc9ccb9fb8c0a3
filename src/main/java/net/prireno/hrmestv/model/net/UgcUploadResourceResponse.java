package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

import java.util.List;

public class UgcUploadResourceResponse {
	@c(a = "expiration")
	private Long mExpiration;
	@c(a = "files")
	private List<UgcUploadResourceFileResponse> mListFiles;
	
	/**
	 * Kept boxed, so an absent expiration reaches callers as null.
	 */
	public Long getExpiration() {
		return mExpiration;
	}
	
	public List<UgcUploadResourceFileResponse> getListFiles() {
		return mListFiles;
	}

	
}
