// Part of the backend stand-in (see BackendServer): the server side of the app's push socket
// (ws://.../v1/login). It takes the login message (type 1000, which names the device), pushes
// "addinfos" messages to a device and keeps each until its ack (type 1001) comes; unacked ones are
// sent again when the device logs in again.
package backend;

import static backend.BackendServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

class PushServer extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private Exception failure;
    private final Map<String, WebSocket> devices = new HashMap<>();
    private final Map<String, LinkedHashMap<String, String>> unacked = new HashMap<>();
    final List<String> acked = new ArrayList<>();
    private long seq;

    PushServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
                throw new IllegalStateException("push socket did not start", failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        devices.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        JsonObject data = m.getAsJsonObject("data");
        String device = BackendServer.str(data, "deviceid");
        if (device == null) return;
        switch (m.get("type").getAsInt()) {
            case 1000:
                devices.put(device, conn);
                for (String pending : pending(device).values()) conn.send(pending);
                break;
            case 1001:
                String id = BackendServer.str(data, "msgid");
                if (pending(device).remove(id) != null) acked.add(id);
                break;
            default:
                break;
        }
    }

    private LinkedHashMap<String, String> pending(String device) {
        return unacked.computeIfAbsent(device, k -> new LinkedHashMap<>());
    }

    synchronized void push(String device, String episodeId, JsonArray infos) {
        String id = "m" + (++seq);
        String message = BackendServer.GSON.toJson(o("msgid", id, "ack", true, "data",
                o("pushtype", "addinfos", "pushdata", o("infos", infos, "episodeid", episodeId))));
        pending(device).put(id, message);
        WebSocket conn = devices.get(device);
        if (conn != null && conn.isOpen()) conn.send(message);
    }
}
