/*
 * Holds one activity entry parsed by Gson: image, name and URL strings, each null when its key is
 * missing.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class ActivitiesResponse {

	@SerializedName("image") private String mImage;
	@SerializedName("name") private String mName;
	@SerializedName("url") private String mUrl;

	public ActivitiesResponse() {}

	public String getImage() {
		return mImage;
	}

	public String getName() {
		return mName;
	}

	public String getUrl() {
		return mUrl;
	}
}
