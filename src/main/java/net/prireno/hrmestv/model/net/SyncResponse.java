/*
 * Maps the pause flag and the optional pause start, retry and skew values, plus a wall-time offset
 * that the app fills in itself.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

/**
 * 同步时钟的json对象
 * 
 */
public class SyncResponse {

	@SerializedName("pause_start")
	@JsonOptional
	private Long mPauseStart;

	@SerializedName("paused")
	private Boolean mPaused;

	@SerializedName("retry")
	@JsonOptional
	private Long mRetry;

	@SerializedName("skew")
	@JsonOptional
	private Long mSkew;

	/**
	 * transient keeps Gson from reading or writing this field; it stays 0 until setWallTimeOffset
	 * is called.
	 */
	private transient long mWallTimeOffset;

	public Long getPauseStart() {
		return mPauseStart;
	}

	public Long getRetry() {
		return mRetry;
	}

	public Long getSkew() {
		return mSkew;
	}

	public long getWallTimeOffset() {
		return mWallTimeOffset;
	}

	public boolean isPaused() {
		// paused is unboxed directly and must be present.
		return mPaused;
	}

	public void setWallTimeOffset(long wallTimeOffset) {
		mWallTimeOffset = wallTimeOffset;
	}

}
