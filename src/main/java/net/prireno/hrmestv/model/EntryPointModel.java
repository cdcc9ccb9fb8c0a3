/*
 * Gson-mapped root holding the programs list and the activities list, the latter marked
 * @JsonOptional. The getters return the stored lists themselves, so changes made by callers change
 * this model.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.net.ActivitiesResponse;

public class EntryPointModel
{
    @SerializedName("programs")
    private List<Program> mProgramList;

    @SerializedName("activities")
    @JsonOptional
    private List<ActivitiesResponse> mActivities;

    public EntryPointModel() {

    }

    public List<ActivitiesResponse> getActivities() {
        return mActivities;
    }

    public List<Program> getProgramList() {
        return mProgramList;
    }

}
