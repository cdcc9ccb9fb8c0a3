// Stand-in for the Easemob chat SDK (the chat service is not served): a small working chat
// service held in memory. One process-wide "server" keeps, per username, that user's conversations
// keyed by peer. The EMChatManager singleton acts for the user logged in with login(...): sending a
// message stores it in the sender's conversation with the receiver and a received copy in the
// receiver's conversation with the sender. If the receiver is the logged-in user, the listeners get
// EventNewMessage; otherwise the copy waits and is reported as EventOfflineMessage when the
// receiver logs in. Listener events are delivered on the main Looper (the app's listeners touch
// views or post to handlers); login and send callbacks run on the calling thread.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private static final String TAG = "EMChatManager";
    static final int ERROR_INVALID_USER = 101;
    static final int ERROR_NOT_LOGGED_IN = 102;
    static final int ERROR_INVALID_MESSAGE = 103;

    private static final EMChatManager instance = new EMChatManager();

    /** The in-memory server: username -> (peer -> conversation). */
    private static final Map<String, Hashtable<String, EMConversation>> users =
            new HashMap<String, Hashtable<String, EMConversation>>();
    /** Messages received by a user while not logged in, waiting for their next login. */
    private static final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();

    private final Map<EMEventListener, EnumSet<EMNotifierEvent.Event>> listeners =
            new LinkedHashMap<EMEventListener, EnumSet<EMNotifierEvent.Event>>();

    volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    private static Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> table = users.get(user);
        if (table == null) {
            table = new Hashtable<String, EMConversation>();
            users.put(user, table);
        }
        return table;
    }

    private static EMConversation conversation(String user, String peer) {
        Hashtable<String, EMConversation> table = conversationsOf(user);
        EMConversation conversation = table.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            table.put(peer, conversation);
        }
        return conversation;
    }

    /** The password is the app's session; any non-empty pair signs in. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            callback.onError(ERROR_INVALID_USER, "invalid username or password");
            return;
        }
        List<EMMessage> waiting;
        synchronized (users) {
            currentUser = username;
            for (EMConversation conversation : conversationsOf(username).values()) {
                conversation.unload();
            }
            waiting = offline.remove(username);
        }
        Log.d(TAG, "logged in as " + username);
        callback.onSuccess();
        if (waiting != null && !waiting.isEmpty()) {
            dispatch(username, EMNotifierEvent.Event.EventOfflineMessage, waiting);
        }
    }

    public void logout() {
        currentUser = null;
    }

    /** Reloads the logged-in user's conversations, each with its newest page of messages. */
    public void loadAllConversations() {
        synchronized (users) {
            if (currentUser != null) {
                for (EMConversation conversation : conversationsOf(currentUser).values()) {
                    conversation.unload();
                }
            }
        }
    }

    /** The logged-in user's conversation with username, created empty if there is none. */
    public EMConversation getConversation(String username) {
        synchronized (users) {
            String user = currentUser;
            return user == null ? new EMConversation(username) : conversation(user, username);
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        synchronized (users) {
            String user = currentUser;
            return user == null ? new Hashtable<String, EMConversation>()
                    : new Hashtable<String, EMConversation>(conversationsOf(user));
        }
    }

    /** Deletes the logged-in user's conversation with username and its messages. */
    public boolean clearConversation(String username) {
        synchronized (users) {
            String user = currentUser;
            return user != null && conversationsOf(user).remove(username) != null;
        }
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        String user = currentUser;
        message.status = EMMessage.Status.INPROGRESS;
        if (user == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message.to == null || message.to.length() == 0 || message.body == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(ERROR_INVALID_MESSAGE, "message has no receiver or body");
            return;
        }
        EMMessage received;
        boolean online;
        synchronized (users) {
            message.from = user;
            EMConversation own = conversation(user, message.to);
            if (!own.contains(message.msgId)) {
                own.addMessage(message);
            }
            received = message.receivedCopy();
            conversation(message.to, user).addMessage(received);
            online = message.to.equals(currentUser);
            if (!online) {
                List<EMMessage> waiting = offline.get(message.to);
                if (waiting == null) {
                    waiting = new ArrayList<EMMessage>();
                    offline.put(message.to, waiting);
                }
                waiting.add(received);
            }
        }
        message.status = EMMessage.Status.SUCCESS;
        callback.onSuccess();
        if (online) {
            dispatch(message.to, EMNotifierEvent.Event.EventNewMessage, received);
        }
    }

    /** Messages of this service carry no "silent" mark. */
    public boolean isSlientMessage(EMMessage message) {
        return false;
    }

    public void registerEventListener(EMEventListener listener) {
        synchronized (listeners) {
            listeners.put(listener, EnumSet.allOf(EMNotifierEvent.Event.class));
        }
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        EnumSet<EMNotifierEvent.Event> set = EnumSet.noneOf(EMNotifierEvent.Event.class);
        for (EMNotifierEvent.Event event : events) {
            set.add(event);
        }
        synchronized (listeners) {
            listeners.put(listener, set);
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Hands the event, on the main Looper, to the listeners registered for it then, if user is still logged in. */
    private void dispatch(final String user, final EMNotifierEvent.Event event, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!user.equals(currentUser)) {
                    return;
                }
                List<EMEventListener> targets = new ArrayList<EMEventListener>();
                synchronized (listeners) {
                    for (Map.Entry<EMEventListener, EnumSet<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
                        if (entry.getValue().contains(event)) {
                            targets.add(entry.getKey());
                        }
                    }
                }
                for (EMEventListener listener : targets) {
                    listener.onEvent(new EMNotifierEvent(event, data));
                }
            }
        });
    }
}
