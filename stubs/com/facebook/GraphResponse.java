/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). GraphResponse: the outcome of a Graph call: an error, or the answered HTTP
 * connection. Written from the app's callers (account/FacebookUserInfoCallback).
 */
package com.facebook;

import java.net.HttpURLConnection;

public class GraphResponse {
    private final FacebookRequestError error;
    private final HttpURLConnection connection;

    GraphResponse(FacebookRequestError error, HttpURLConnection connection) {
        this.error = error;
        this.connection = connection;
    }

    public FacebookRequestError getError() {
        return error;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}
