// Stand-in for the Autobahn|Android WebSocket library (de.tavendo.autobahn, not served): the
// connection's callbacks, called on the main Looper, under the names the app's code calls:
// a() = onOpen, a(code, reason) = onClose, a(payload) = onTextMessage.
package de.tavendo.autobahn;

public class WebSocketConnectionHandler {

    public void a() {
    }

    public void a(int code, String reason) {
    }

    public void a(String payload) {
    }
}
