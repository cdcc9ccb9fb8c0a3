/*
 * Holds one favorite, mapping the keys "p" and "t" to episode and info ids, plus a time.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class FavoriteResponseItem {

	@SerializedName("p") private String mEpisodeId;
	@SerializedName("t") private String mInfoId;
	@SerializedName("time") private Long mTime;

	public FavoriteResponseItem() {}

	public String getEpisodeId() {
		return mEpisodeId;
	}

	public String getInfoId() {
		return mInfoId;
	}

	public long getTime() {
		// Unboxes mTime directly, so a missing "time" key gets no default.
		return mTime;
	}

}
