/*
 * One point record: under the strict adapter task id, points and timestamp are required and
 * description may be absent. The getters return the boxed values as parsed.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class PointData {

    @SerializedName("task_id")
    private String  mTaskId;

    @SerializedName("points")
    private Integer mPoints;

    @SerializedName("timestamp")
    private Long    mTimeStamp;

    @JsonOptional
    @SerializedName("description")
    private String  mDescription;

    public String getDescription() {
        return mDescription;
    }

    public Integer getPoints() {
        return mPoints;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public Long getTimeStamp() {
        return mTimeStamp;
    }
}
