package net.prireno.hrmestv.model;

import com.c.b.a.c;

/**
 * mCode is boxed, so getCode returns null when the code was never set.
 */
public class Dns
{

    @c(a = "location")
    private String mLocation;

    @c(a = "code")
    private Integer mCode;

    public Integer getCode() {
        return mCode;
    }

    public String getLocation() {
        return mLocation;
    }

}
