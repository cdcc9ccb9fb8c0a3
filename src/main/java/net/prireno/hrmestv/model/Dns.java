/*
 * Gson-mapped holder of a location string and a boxed integer code, read from the location and
 * code keys.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class Dns
{

    @SerializedName("location")
    private String mLocation;

    @SerializedName("code")
    private Integer mCode;

    public Integer getCode() {
        return mCode;
    }

    public String getLocation() {
        return mLocation;
    }

}
