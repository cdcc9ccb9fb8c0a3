/*
 * Reacts to events of one PushWebSocket connection. On open it resets the backoff, logs in and
 * reloads the info list if it is resumed. On close it doubles the shared delay and may schedule a
 * reconnect. On each text message it parses the push and acknowledges it when the message asks for
 * it.
 */
package net.prireno.hrmestv.network;

import android.util.Log;

import de.tavendo.autobahn.WebSocketConnectionHandler;

import net.prireno.hrmestv.InfoListFragment;
import net.prireno.hrmestv.model.PushMessage;

class PushConnectionHandler extends WebSocketConnectionHandler {
    PushWebSocket socket;
    ReconnectHandler handler;

    public PushConnectionHandler(PushWebSocket socket) {

        super();
        this.handler = new ReconnectHandler(socket);
        this.socket = socket;
    }

    @Override
    public void onOpen() {
        super.onOpen();
        socket.reconnectDelay = 1000;

        Log.d("APP_DEBUG", "WebSocket onOpen()");

        // Send Login msg
        socket.sendLogin();

        InfoListFragment infoListFragment = InfoListFragment.getInstance();
        if (infoListFragment != null && infoListFragment.isResumed()) {
            infoListFragment.reloadInfoList();
        }
    }

    @Override
    public void onClose(int code, String reason) {
        super.onClose(code, reason);
        // Doubling is capped at 32000 ms and happens before scheduling: 2000, 4000, 8000, 16000,
        // 32000, 32000, so the first retry after an open waits 2000 ms.
        socket.reconnectDelay = socket.reconnectDelay * 2 <= 32000 ? socket.reconnectDelay * 2
                : 32000;
        Log.d("APP_DEBUG", "WebSocket onClose() code=" + code + " reason=" + reason + " period=" + socket.reconnectDelay);

        // A retry is scheduled only while the socket is still disconnected, active and allowed to
        // reconnect.
        if (!socket.instance.isConnected() && socket.active && socket.shouldReconnect) {
            handler.sendEmptyMessageDelayed(socket.reconnectWhat, socket.reconnectDelay);
        }

    }

    @Override
    public void onTextMessage(String payload) {
        super.onTextMessage(payload);

        PushMessage pushMessage = socket.parseMessage(new String(payload));

        if (pushMessage.getAck()) {
            socket.sendAck(pushMessage.getMsgId());
        }
    }
}
