package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;

import com.a.a.aa;
import com.a.a.m;
import com.a.a.u;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.ErrorResponse;

public class ResponseErrorListener implements u {

    private Context context;
    private ResponseListener<?> listener;
    private ProgressRequest<?> request;

    public ResponseErrorListener(Context context, ResponseListener<?> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void a(aa volleyError) {
        m response = volleyError.a;

        if (response != null)
            Log.d("APP_DEBUG", "parseNetworkResponse response.statusCode= " + response.a);

        if (response == null) {
            Log.e("APP_DEBUG", "Unknown server error: " + volleyError);
            listener.onError(ApiError.NOT_CONNECTED);

        } else if (response.a == HttpURLConnection.HTTP_FORBIDDEN
                || response.a == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (listener instanceof CancelableCallback) {
                if (((CancelableCallback) listener).isCanceled()) {
                    AccountManager.getInstance(
                            context).logout();
                }
            } else {
                Log.e("APP_DEBUG", "Unexpected 403 response");
                listener.onError(ApiError.NOT_CONNECTED);
            }

        } else if (response.a == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {
                String responseString = new String(response.b, com.a.a.a.i.a(response.c));
                ErrorResponse errorResponse = GsonUtils.gson().a(responseString, ErrorResponse.class);
                Log.i("APP_DEBUG", "Server error: " + responseString);

                if (errorResponse != null) {
                    listener.onError(ApiError.fromServerCode(errorResponse.getError()));
                }

            } catch (UnsupportedEncodingException | com.c.b.aa e) {
                Log.e("APP_DEBUG", "Corrupted 400 server error: " + volleyError);
                listener.onError(ApiError.NOT_CONNECTED);
            }

        } else {
            Log.e("APP_DEBUG", "Unknown server error: " + volleyError + " with response "
                    + volleyError.a);
            listener.onError(ApiError.NOT_CONNECTED);
        }

        listener.onFinish();
        if (request != null) {
            request.dismissPopup();
            request = null;
        }
    }

    public void setRequest(ProgressRequest<?> request) {
        this.request = request;
    }
}
