/*
 * Turns a failed Volley request into at most one ApiError for the listener, then always calls
 * onFinish and dismisses the popup of the request given to setRequest. A missing response, an
 * unhandled status, a 401 or 403 for a plain listener, or an unreadable 400 body all become
 * NOT_CONNECTED. A readable 400 body is mapped through its server error code.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.ErrorResponse;

public class ResponseErrorListener implements Response.ErrorListener {

    private Context context;
    private ResponseListener<?> listener;
    private ProgressRequest<?> request;

    public ResponseErrorListener(Context context, ResponseListener<?> listener) {
        // Keeping the application context means this listener holds no Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;

        if (response != null)
            Log.d("APP_DEBUG", "parseNetworkResponse response.statusCode= " + response.statusCode);

        if (response == null) {
            Log.e("APP_DEBUG", "Unknown server error: " + volleyError);
            listener.onError(ApiError.NOT_CONNECTED);

        } else if (response.statusCode == HttpURLConnection.HTTP_FORBIDDEN
                || response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // With a CancelableCallback a 401 or 403 reports no error: it logs out if the callback
            // is canceled, and otherwise only finishes.
            if (listener instanceof CancelableCallback) {
                if (((CancelableCallback) listener).isCanceled()) {
                    AccountManager.getInstance(
                            context).logout();
                }
            } else {
                Log.e("APP_DEBUG", "Unexpected 403 response");
                listener.onError(ApiError.NOT_CONNECTED);
            }

        } else if (response.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {
                // Decoded with the charset named in the response headers; if the body parses to
                // null, as an empty body does, no error is reported, only onFinish.
                String responseString = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
                ErrorResponse errorResponse = GsonUtils.gson().fromJson(responseString, ErrorResponse.class);
                Log.i("APP_DEBUG", "Server error: " + responseString);

                if (errorResponse != null) {
                    listener.onError(ApiError.fromServerCode(errorResponse.getError()));
                }

            } catch (UnsupportedEncodingException | com.google.gson.JsonParseException e) {
                Log.e("APP_DEBUG", "Corrupted 400 server error: " + volleyError);
                listener.onError(ApiError.NOT_CONNECTED);
            }

        } else {
            Log.e("APP_DEBUG", "Unknown server error: " + volleyError + " with response "
                    + volleyError.networkResponse);
            listener.onError(ApiError.NOT_CONNECTED);
        }

        listener.onFinish();
        // Cleared after use so the listener stops holding the request and a later error does not
        // dismiss its popup again.
        if (request != null) {
            request.dismissPopup();
            request = null;
        }
    }

    public void setRequest(ProgressRequest<?> request) {
        this.request = request;
    }
}
