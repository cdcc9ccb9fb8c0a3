/*
 * Carries the points value of an invitation-code response; a missing value reads as 0.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class InvitationCodeResponse {
    @SerializedName("points")
    private int mPoints;

    public int getPoints() {
        return mPoints;
    }
}
