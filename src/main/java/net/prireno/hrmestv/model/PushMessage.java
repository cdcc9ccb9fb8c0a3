/*
 * Envelope of a push: the message id and data are required. An absent ack flag reads as false,
 * since a primitive boolean passes the strict null check.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class PushMessage {

    @SerializedName("msgid")
    private String mMsgId;

    @SerializedName("ack")
    private boolean mAck;

    @SerializedName("data")
    private Data mData;

    public boolean getAck() {
        return mAck;
    }

    public Data getData() {
        return mData;
    }

    public String getMsgId() {
        return mMsgId;
    }
}
