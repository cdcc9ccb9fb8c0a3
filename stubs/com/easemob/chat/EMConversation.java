// Stand-in for the Easemob chat SDK: the messages one user exchanged with one peer, oldest first.
// All of them are kept (the "database"); the newest ones are "loaded" (in memory), which is what
// getMsgCount/getMessage/getAllMessages see, and loadMoreMsgFromDB loads older pages.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    /** Messages loaded when the user logs in. */
    static final int PAGE = 20;

    private final String username;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int loaded;

    EMConversation(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** Keeps only the newest page loaded, as after a fresh login. */
    synchronized void unload() {
        loaded = Math.min(PAGE, messages.size());
    }

    synchronized boolean contains(String msgId) {
        return indexOf(msgId) >= 0;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized int getMsgCount() {
        return loaded;
    }

    public synchronized EMMessage getMessage(int position) {
        return messages.get(messages.size() - loaded + position);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages.subList(messages.size() - loaded, messages.size()));
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.direct == EMMessage.Direct.RECEIVE && message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Loads up to pageSize messages older than startMsgId and returns them, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<EMMessage>();
        }
        int start = Math.max(0, end - pageSize);
        loaded = Math.max(loaded, messages.size() - start);
        return new ArrayList<EMMessage>(messages.subList(start, end));
    }

    public synchronized void addMessage(EMMessage message) {
        messages.add(message);
        loaded++;
    }

    public synchronized void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            if (index >= messages.size() - loaded) {
                loaded--;
            }
            messages.remove(index);
        }
    }
}
