/*
 * Holds a list of Follow users read from the "users" key, which is null if the key is missing.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Follow;

public class FriendsResponse {

    @SerializedName("users") private List<Follow> mFollowList;

    public FriendsResponse() {}

    public List<Follow> getFollowList() {
        return mFollowList;
    }
}
