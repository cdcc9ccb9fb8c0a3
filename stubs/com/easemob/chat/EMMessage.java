// Stand-in for the Easemob chat SDK: one chat message. A sent message lives in the sender's
// conversation (direct SEND); EMChatManager puts a RECEIVE copy, same id and time, into the
// receiver's conversation.
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    public Status status = Status.CREATE;
    public Direct direct;

    String msgId;
    String from;
    String to;
    long msgTime;
    boolean unread;
    TextMessageBody body;

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage();
        message.msgId = String.valueOf(ids.incrementAndGet());
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().currentUser;
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** The receiver's copy of a sent message. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.msgId = msgId;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        return copy;
    }

    public void addBody(TextMessageBody body) {
        this.body = body;
    }

    public void setReceipt(String username) {
        this.to = username;
    }

    public TextMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    /** The other party of the conversation this message belongs to. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
