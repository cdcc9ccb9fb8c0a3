package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * Pixel size of a post image; filled in locally before a post is sent.
 */
public class UgcImageMetaResponse {

	@SerializedName("width")
	private int mWidth;

	@SerializedName("height")
	private int mHeight;

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setHeight(int height) {
		mHeight = height;
	}

}
