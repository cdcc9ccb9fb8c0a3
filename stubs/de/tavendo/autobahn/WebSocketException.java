// Stand-in for the Autobahn|Android WebSocket library (de.tavendo.autobahn, not served): thrown
// by WebSocketConnection.connect(uri, handler) for a bad URI or when already connected.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
