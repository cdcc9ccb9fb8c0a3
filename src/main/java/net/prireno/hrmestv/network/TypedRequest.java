/*
 * Parses a JSON reply into the given responseType with the shared Gson instance, leaving the
 * parameters and body to ParamRequest. The reply is decoded with the charset named in its headers,
 * and Volley cache metadata is taken from those headers.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import net.prireno.hrmestv.model.GsonUtils;

public class TypedRequest<T> extends ParamRequest<T> {
    private Type responseType;

    @SafeVarargs
    public TypedRequest(int method, String url, Type responseType,
                        Context context, ResponseListener<T> listener,
                        Pair<String, String>... params) {
        super(method, url, context, listener, params);
        this.responseType = responseType;
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // An unsupported charset and JsonParseException are both wrapped and returned rather than thrown.
        try {
            com.google.gson.Gson sGson = GsonUtils.gson();
            // A reply of JSON null or an empty body makes fromJson return null, which is delivered
            // as a successful null result.
            return com.android.volley.Response.success(sGson.fromJson(new String(response.data,
                            com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers)),
                    responseType), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (JsonParseException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
    }
}
