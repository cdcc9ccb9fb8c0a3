/*
 * Holds one page of Follow users and a "more" flag; isMore unboxes the flag with no default, so
 * the flag must be present.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Follow;

public class FollowResponse {

    @SerializedName("more") private Boolean mMore;
    @SerializedName("users") private List<Follow> mFollowList;

    public FollowResponse() {}

    public List<Follow> getFollowList() {
        return mFollowList;
    }

    public boolean isMore() {
        return mMore;
    }
}
