package net.prireno.hrmestv.model;

import com.c.b.a.c;

/**
 * Has no constructor logic or setters, so each getter returns null unless the field was filled.
 */
public class Data
{

    @c(a = "pushtype")
    private String mPushType;

    @c(a = "pushdata")
    private PushData mPushData;

    public PushData getPushData() {
        return mPushData;
    }

    public String getPushType() {
        return mPushType;
    }

}
