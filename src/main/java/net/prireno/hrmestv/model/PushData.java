/*
 * Push payload that pairs a list of Info items with an episode id; both are required when read
 * through the strict adapter.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushData {

    @SerializedName("infos")
    private List<Info> mPushInfos;

    @SerializedName("episodeid")
    private String     mEpisodeid;

    public String getEpisodeid() {
        return mEpisodeid;
    }

    public List<Info> getPushInfos() {
        return mPushInfos;
    }
}
