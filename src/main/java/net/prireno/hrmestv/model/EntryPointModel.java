package net.prireno.hrmestv.model;

import com.c.b.a.c;

import java.util.List;

import net.prireno.hrmestv.model.net.ActivitiesResponse;

public class EntryPointModel
{
    @c(a = "programs")
    private List<Program> mProgramList;

    @c(a = "activities")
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
