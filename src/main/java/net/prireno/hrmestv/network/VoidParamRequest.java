/*
 * A ParamRequest for calls whose response body is not used: it sends parameters the same way and
 * reports success with a null value and the response's cache headers.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Pair;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class VoidParamRequest extends ParamRequest<Void> {

    @SafeVarargs
    public VoidParamRequest(int method, String url, Context context,
            ResponseListener<Void> listener, Pair<String, String>... params) {
        super(method, url, context, listener, params);
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }
}
