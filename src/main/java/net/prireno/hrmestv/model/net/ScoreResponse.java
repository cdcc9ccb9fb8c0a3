/*
 * Holds a daily and a total score, each reading as 0 when the JSON omits it.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class ScoreResponse {

	@SerializedName("earn_daily")
	private Integer mEarnDaily;

	@SerializedName("total")
	private Integer mTotal;

	public int getEarnDaily() {
		return mEarnDaily == null ? 0 : mEarnDaily;
	}

	public int getTotal() {
		return mTotal == null ? 0 : mTotal;
	}

	
}
