/*
 * Holds win and loss counts parsed by Gson; each getter returns 0 for a missing key, so an empty
 * object reads as 0 wins and 0 losses.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class DuelHistoryResponse {

	@SerializedName("lose") private Integer mLose;
	@SerializedName("win") private Integer mWin;

	public DuelHistoryResponse() {}

	public int getLose() {
		return mLose == null ? 0 : mLose;
	}

	public int getWin() {
		return mWin == null ? 0 : mWin;
	}
}
