/*
 * Runs on the looper of the thread that creates it and, when the reconnect message arrives, asks
 * the singleton socket to reconnect.
 */
package net.prireno.hrmestv.network;

import android.os.Handler;
import android.os.Message;

class ReconnectHandler extends Handler {
    final PushWebSocket socket;

    ReconnectHandler(PushWebSocket socket) {
        super();
        this.socket = socket;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == socket.reconnectWhat) {
            socket.instance.reconnect();
        }
    }
}
