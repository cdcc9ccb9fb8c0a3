/*
 * Keeps one process-wide push socket that logs in with a device id, session and user name,
 * receives pushed info lists and acknowledges them. getInstance stores the context and re-resolves
 * the server URI on every call, so the URI follows the account's current region. connect drops any
 * live connection, stores the credentials in static fields and opens a new connection with a fresh
 * PushConnectionHandler. That handler calls sendLogin on open and parseMessage and sendAck per
 * message, and reads reconnectDelay, active, shouldReconnect and reconnectWhat to decide on
 * reconnecting.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.util.List;

import net.prireno.hrmestv.InfoListFragment;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushWebSocket extends WebSocketConnection {

    static PushWebSocket instance;
    private static String wsUri;
    private static String session = null;
    private static String username = null;
    private static String deviceId = null;
    private static Context context = null;
    /**
     * Shared with PushConnectionHandler, which resets it to 1000 on open and doubles it up to
     * 32000 on each close; being static, it outlives each new handler.
     */
    static int reconnectDelay = 1000;
    boolean active = true;
    /**
     * Starts false, so no reconnect is scheduled until setShouldReconnect(true) is called.
     */
    boolean shouldReconnect;

    private int loginMessageType = 1000;
    private int ackMessageType = 1001;
    private String pushType = "addinfos";
    /**
     * Message code that ReconnectHandler matches before calling reconnect.
     */
    int reconnectWhat = 0;

    public static PushWebSocket getInstance(Context context) {
        PushWebSocket.context = context;
        wsUri = resolveWsUri();
        Log.d("APP_DEBUG", "WebSocketRequest mWsUri=" + wsUri);

        if (instance == null) {
            instance = new PushWebSocket();
        }

        return instance;
    }

    PushMessage parseMessage(String message) {
        PushMessage pushMessage = GsonUtils.gson().fromJson(message, PushMessage.class);

        // Every message must carry data and push data; the infos reach the list only when the push
        // type equals pushType and the fragment instance exists.
        List<Info> infoList = pushMessage.getData().getPushData().getPushInfos();

        InfoListFragment infoListFragment = InfoListFragment.getInstance();
        if (pushMessage.getData().getPushType().equals(pushType) && infoListFragment != null) {
            infoListFragment.addPushedInfos(infoList);
        }

        return pushMessage;
    }

    final void sendAck(String ackMsgId) {

        // Builds {"type":1001,"data":{"deviceid":…,"msgid":…}} and sends it on the singleton
        // instance.
        JSONObject data = new JSONObject();
        JSONObject blob = new JSONObject();
        try {
            data.put("deviceid", deviceId);
            data.put("msgid", ackMsgId);

            blob.put("type", ackMessageType); // 1001 - ack msg type
            blob.put("data", data);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        instance.sendTextMessage(blob.toString());

    }

    private static String resolveWsUri() {
        String wsUri;
        String region = AccountManager.getInstance(
                context).getUserSession().getDnsLocation();

        // A null or unknown region selects the generic host.
        if ("cn".equalsIgnoreCase(region)) {
            wsUri = "wss://api.cn.tvpush.example/v1/login";
        } else if ("id".equalsIgnoreCase(region)) {
            wsUri = "wss://api.id.tvpush.example/v1/login";
        } else {
            wsUri = "wss://api.any.tvpush.example/v1/login";
        }
        // The system property hrmestv.push, when set, points the socket at a server on this machine.
        return System.getProperty("hrmestv.push", wsUri);
    }

    final void sendLogin() {
        // Builds a type 1000 message from the static deviceId, session and username, so connect
        // must have stored them before the open that triggers this.
        JSONObject data = new JSONObject();
        JSONObject blob = new JSONObject();
        try {
            data.put("deviceid", deviceId);
            data.put("session", session);
            data.put("username", username);

            blob.put("type", loginMessageType); // 1000 - login msg type
            blob.put("data", data);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        instance.sendTextMessage(blob.toString());
    }

    public void connect(String deviceId, String session, String username) {
        Log.d("APP_DEBUG", "WebSocket reconnect sInstance.isConnected()=" + instance.isConnected());
        // Closing a live connection first lets a second connect switch to new credentials and to
        // the URI last resolved by getInstance.
        if (instance.isConnected()) {
            instance.disconnect();
        }
        this.deviceId = deviceId;
        this.session = session;
        this.username = username;
        try {
            instance.connect(wsUri, new PushConnectionHandler(this));
        } catch (WebSocketException e) {

            e.printStackTrace();
        }
    }

    /**
     * Reports the connection state, not the active flag.
     */
    public boolean isActive() {
        return isConnected();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setShouldReconnect(boolean shouldReconnect) {
        this.shouldReconnect = shouldReconnect;

    }

}
