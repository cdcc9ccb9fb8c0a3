/*
 * Caches the like-notification list and an unread counter in the "notification_like" preferences,
 * with the list as JSON under "list" and the counter under "unread". The constructor loads both.
 * Mutators update memory and then persist with apply(), which writes asynchronously. hasUnread
 * derives its answer from status-0 messages, while getUnreadCount returns the stored counter. Only
 * markAllRead and clearMessages reset both at once. The loading flag stays in memory.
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

public class NotificationLikeCache {

    private AccountManager listener;
    private Context context;
    private SharedPreferences prefs;

    private List<Message> messages;
    private int unreadCount;
    private boolean loading;

    private ApiClient repository;

    NotificationLikeCache(Context context, AccountManager listener) {
        this.context = context;
        this.repository = ApiClient.getInstance(context);
        this.listener = listener;
        prefs = context.getSharedPreferences("notification_like", Context.MODE_PRIVATE);
        load();
    }

    /**
     * Saves the list and the counter in the same edit. Passing null drops the "list" entry, which
     * load later reads as an empty list.
     */
    private void persist(List<Message> messages) {
        com.google.gson.Gson gson = GsonUtils.gson();
        prefs.edit()
                .putString("list", messages == null ? null : gson.toJson(messages))
                .putInt("unread", unreadCount)
                .apply();
        Log.d("PRIRENO_DEBUG", "Notification Like count (unread/all): " + unreadCount + "/" + this.messages.size());
    }

    /**
     * A missing entry or JSON that fails to parse leaves an empty list, and an unsaved counter
     * reads as 0.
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

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        prefs.edit()
                .putInt("unread", this.unreadCount)
                .apply();
    }

    /**
     * Stops after the first message with this id. The break is required because iterating on after
     * a removal would make an ArrayList for-each throw ConcurrentModificationException. With no
     * match, no save happens.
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
     * The counter is kept as it is; it changes only through setUnreadCount, markAllRead or
     * clearMessages.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
        persist(this.messages);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public List<Message> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public int getUnreadCount() {
        return unreadCount;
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
     * Example: statuses [1, 0, 0] become [1, 1, 1], the counter is set to 0, and both are written.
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

    public void clearMessages() {
        messages.clear();
        unreadCount = 0;
        persist(messages);
    }
}
