/*
 * Caches a message list and an unread counter in the "message" preferences, as JSON under "list"
 * and an int under "unread". The constructor loads both once; each mutator changes memory and then
 * writes back with apply(), which saves asynchronously. The counter and the per-message status are
 * separate: getUnreadCount returns the counter, hasUnread scans for status 0, and only markAllRead
 * and clearMessages reset both together. The loading flag lives only in memory.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.network.ApiClient;

public class MessageCache {

    private AccountManager listener;
    private Context context;
    private SharedPreferences prefs;

    private List<Message> messages;
    private int unreadCount;
    private boolean loading;

    private ApiClient repository;

    MessageCache(Context context, AccountManager listener) {
        this.context = context;
        this.repository = ApiClient.getInstance(context);
        this.listener = listener;
        prefs = context.getSharedPreferences("message", Context.MODE_PRIVATE);
        load();
    }

    /**
     * Writes the list and the counter in one edit, so the two keys are saved together. A null list
     * removes the "list" entry, and load then starts from an empty list.
     */
    private void persist(List<Message> messages) {
        com.google.gson.Gson gson = GsonUtils.gson();
        prefs.edit()
                .putString("list", messages == null ? null : gson.toJson(messages))
                .putInt("unread", unreadCount)
                .apply();
        Log.d("PRIRENO_DEBUG", "Message count (unread/all): " + unreadCount + "/" + this.messages.size());
    }

    /**
     * Falls back to an empty list when the key is absent or the JSON cannot be parsed; the counter
     * defaults to 0 if it was never saved.
     */
    private void load() {
        com.google.gson.Gson gson = GsonUtils.gson();
        try {
            String messageList = prefs.getString("list", null);
            if (messageList != null) {
                this.messages = gson.fromJson(messageList, GsonUtils.TYPE_MESSAGE_LIST);
            } else {
                this.messages = new ArrayList<>();
            }
        } catch (ClassCastException | com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached message list from disk");
            this.messages = new ArrayList<>();
        }
        unreadCount = prefs.getInt("unread", 0);
    }

    public List<Message> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        prefs.edit()
                .putInt("unread", this.unreadCount)
                .apply();
    }

    /**
     * Removes only the first message with a matching id. The break right after remove matters:
     * continuing a for-each over an ArrayList after a structural change throws
     * ConcurrentModificationException. An unknown id changes and writes nothing.
     */
    public void removeMessage(String id) {
        for (Message m : messages) {
            if (m.getId().equals(id)) {
                messages.remove(m);
                persist(this.messages);
                break;
            }
        }
    }

    /**
     * Leaves the unread counter untouched; callers set it separately with setUnreadCount.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
        persist(messages);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasUnread() {
        boolean hasUnread = false;
        for (int i = 0; i < messages.size(); i++) {
            Message msg = messages.get(i);
            if (msg.getMessageStatus() == 0) {
                hasUnread = true;
                break;
            }
        }
        return hasUnread;
    }

    /**
     * Example: statuses [0, 1, 0] become [1, 1, 1] and the counter becomes 0, then both are saved.
     */
    public void markAllRead() {
        for (int i = 0; i < messages.size(); i++) {
            Message msg = messages.get(i);
            if (msg.getMessageStatus() == 0)
                msg.setMessageStatus(1);
        }
        this.unreadCount = 0;
        persist(messages);
    }

    public int getMessageCount() {
        return messages.size();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void clearMessages() {
        messages.clear();
        unreadCount = 0;
        persist(messages);
    }
}
