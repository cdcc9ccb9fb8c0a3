package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

/**
 * Both counters read as 0 when absent, so a partial score object is accepted.
 */
public class ScoreResponse {

	@c(a = "earn_daily")
	private Integer mEarnDaily;

	@c(a = "total")
	private Integer mTotal;

	public int getEarnDaily() {
		return mEarnDaily == null ? 0 : mEarnDaily;
	}

	public int getTotal() {
		return mTotal == null ? 0 : mTotal;
	}

	
}
