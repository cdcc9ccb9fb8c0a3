/*
 * Holds a page of InstanceResponse items and a "more" flag, which isMore unboxes without a
 * default.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameResponse {
	@SerializedName("more")
	private Boolean mMore;
	@SerializedName("instances")
	private List<InstanceResponse> mInstanceList;

	public List<InstanceResponse> getInstanceList() {
		return mInstanceList;
	}

	public boolean isMore() {
		return mMore;
	}
}
