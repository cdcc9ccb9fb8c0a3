package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * A tag as getHotTags and getTags list it: a UgcTagResponse with its post count.
 */
public class TagResponse {
	@SerializedName("id")
	private String mId;

	@SerializedName("name")
	private String mName;

	@SerializedName("post_count")
	private int mPostCount;

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public int getPostCount() {
		return mPostCount;
	}

}
