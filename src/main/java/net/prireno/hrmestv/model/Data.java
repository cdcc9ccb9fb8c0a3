/*
 * Gson-mapped envelope pairing a push type string with its PushData payload, read from the
 * pushtype and pushdata keys.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class Data
{

    @SerializedName("pushtype")
    private String mPushType;

    @SerializedName("pushdata")
    private PushData mPushData;

    public PushData getPushData() {
        return mPushData;
    }

    public String getPushType() {
        return mPushType;
    }

}
