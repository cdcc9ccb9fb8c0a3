// Stand-in for the Autobahn|Android WebSocket library (de.tavendo.autobahn, not served): a text
// WebSocket client with the members the app's code calls, handing on to the served
// org.java-websocket client; reconnect() goes to the last URI with the last handler.
// The handler is called on the main Looper; close codes are those of RFC 6455.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

public class WebSocketConnection {

    private static final String TAG = "WebSocketConnection";

    private URI uri;
    private WebSocketConnectionHandler handler;
    private volatile Client client;

    public void connect(String wsUri, WebSocketConnectionHandler handler) throws WebSocketException {
        if (isConnected()) {
            throw new WebSocketException("already connected");
        }
        URI parsed;
        try {
            parsed = new URI(wsUri);
        } catch (URISyntaxException e) {
            throw new WebSocketException("invalid WebSockets URI", e);
        }
        if (!"ws".equals(parsed.getScheme()) && !"wss".equals(parsed.getScheme())) {
            throw new WebSocketException("unsupported scheme for WebSockets URI");
        }
        this.uri = parsed;
        this.handler = handler;
        open();
    }

    private void open() {
        Client previous = client;
        client = new Client(uri, handler);
        if (previous != null && !previous.isClosed()) {
            previous.close();
        }
        client.connect();
    }

    public void sendTextMessage(String payload) {
        Client current = client;
        if (current != null && current.isOpen()) {
            current.send(payload);
        } else {
            Log.w(TAG, "not connected, message dropped");
        }
    }

    public boolean isConnected() {
        Client current = client;
        return current != null && current.isOpen();
    }

    public void disconnect() {
        Client current = client;
        if (current != null) {
            current.close();
        }
    }

    /** Connects again to the last URI unless a connection is open or under way. */
    public boolean reconnect() {
        Client current = client;
        if (uri == null || (current != null && !current.isClosed())) {
            return false;
        }
        open();
        return true;
    }

    /** Passes the events of one connection to its handler, on the main Looper, while it is the current one. */
    private class Client extends WebSocketClient {

        private final WebSocketConnectionHandler target;
        private final Handler main = new Handler(Looper.getMainLooper());

        Client(URI uri, WebSocketConnectionHandler target) {
            super(uri);
            this.target = target;
        }

        private void post(Runnable event) {
            if (client == this) {
                main.post(event);
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            post(new Runnable() {
                @Override
                public void run() {
                    target.onOpen();
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            post(new Runnable() {
                @Override
                public void run() {
                    target.onTextMessage(message);
                }
            });
        }

        @Override
        public void onClose(final int code, final String reason, boolean remote) {
            post(new Runnable() {
                @Override
                public void run() {
                    target.onClose(code, reason);
                }
            });
        }

        @Override
        public void onError(Exception ex) {
            Log.w(TAG, "connection error: " + ex);
        }
    }
}
