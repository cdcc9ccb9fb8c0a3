// Stand-in for the Autobahn|Android WebSocket library (de.tavendo.autobahn, not served): the
// connection's callbacks, called on the main Looper.
package de.tavendo.autobahn;

public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
