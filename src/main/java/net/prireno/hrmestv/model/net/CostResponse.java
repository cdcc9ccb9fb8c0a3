/*
 * Holds three boxed cost limits parsed by Gson: a competitor maximum and minimum, and a creator
 * minimum.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class CostResponse {

	@SerializedName("competitor_max_cost") private Integer mCompetitorMaxCost;
	@SerializedName("competitor_min_cost") private Integer mCompetitorMinCost;
	@SerializedName("creator_min_cost") private Integer mCreatorMinCost;

	public CostResponse() {}

	/**
	 * Each getter reports a missing value as 0, so an absent limit reads the same as a zero one.
	 */
	public int getCompetitorMaxCost() {
		return (mCompetitorMaxCost == null) ? 0 : mCompetitorMaxCost;
	}

	public int getCompetitorMinCost() {
		return (mCompetitorMinCost == null) ? 0 : mCompetitorMinCost;
	}

	public int getCreatorMinCost() {
		return (mCreatorMinCost == null) ? 0 : mCreatorMinCost;
	}
}
