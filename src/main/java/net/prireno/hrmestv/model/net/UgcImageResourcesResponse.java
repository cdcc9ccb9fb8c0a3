/*
 * Describes one post resource by type, URL and a nested meta object. Unlike most response types
 * here, it also has setters, so callers can build or change instances after decoding.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class UgcImageResourcesResponse {

	@SerializedName("type")
	private String mType;

	@SerializedName("meta")
	private UgcImageMetaResponse mUgcImageMetaResponse;

	@SerializedName("url")
	private String mImageUrl;

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getType() {
		return mType;
	}

	public UgcImageMetaResponse getUgcImageMetaResponse() {
		return mUgcImageMetaResponse;
	}

	/**
	 * Changes only the in-memory value.
	 */
	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public void setType(String type) {
		mType = type;
	}

	public void setUgcImageMetaResponse(UgcImageMetaResponse ugcImageMetaResponse) {
		mUgcImageMetaResponse = ugcImageMetaResponse;
	}

}
