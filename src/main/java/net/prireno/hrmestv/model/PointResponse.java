/*
 * A list of point records plus the server's more flag. A missing more field reads as false,
 * because a primitive boolean always passes the strict null check.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointResponse {

    @SerializedName("data")
    private List<PointData> mPointData;

    @SerializedName("more")
    private boolean         mMore;

    public List<PointData> getPointData() {
        return mPointData;
    }

    public boolean isMore() {
        return mMore;
    }
}
