/*
 * Sends a JSON request body and parses the JSON reply into responseType with the shared Gson
 * instance. The body comes from one of two sources: a raw JSON string given to the first
 * constructor, which is re-serialized through JSONObject, or, when no string was given, the
 * request parameters written as a flat JSON object of strings. With neither, getBody returns null,
 * so the request carries no body.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import net.prireno.hrmestv.model.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承ParamRequest，返回解析完的对象 通过自定义一个json格式的body发送数据给服务器
 */

public class TypedBodyRequest<T> extends ParamRequest<T> {

    private Type responseType;
    /**
     * Null when the request was built with parameters; getBody then encodes those instead.
     */
    private String body;

    public TypedBodyRequest(int method, String url, Type responseType,
                            Context context, ResponseListener<T> listener, String body) {
        super(method, url, context, listener);
        this.responseType = responseType;
        this.body = body;
    }

    @SafeVarargs
    public TypedBodyRequest(int method, String url, Type responseType, Context context,
                            ResponseListener<T> listener, Pair<String, String>... params) {
        super(method, url, context, listener, params);
        this.responseType = responseType;
    }

    private byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        try {
            // Each parameter becomes a string field; for example a=1 and b=x give
            // {"a":"1","b":"x"}.
            JSONObject paramJson = new JSONObject(params);
            return paramJson.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name is rethrown unchecked rather than sending a wrongly encoded
            // body.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    private byte[] encodeBody(String body) {
        // Malformed JSON, or a JSON array such as "[1]" that is not an object, only prints a stack
        // trace and leaves this empty array, so the request goes out with an empty body instead of
        // failing.
        byte[] result = new byte[0];
        try {
            result = new JSONObject(body).toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        //noinspection TryWithIdenticalCatches
        try {
            com.google.gson.Gson gson = GsonUtils.gson();
            // The charset comes from the Content-Type header, with Volley's default when it is
            // absent; parseCacheHeaders lets Volley cache the reply according to its headers.
            return com.android.volley.Response.success(gson.fromJson(new String(response.data,
                            com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers)),
                    responseType), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failures become a ParseError response, which Volley hands to the error listener
            // instead of throwing on the network thread.
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (JsonParseException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
    }

    @Override
    public byte[] getBody() {
        byte[] body;
        // A raw body string takes priority over any parameters.
        if (this.body != null) {
            body = encodeBody(this.body);
        } else {
            Map<String, String> params = getParams();
            // A null or empty parameter map gives a null body rather than "{}".
            if (params != null && params.size() > 0) {
                body = encodeParams(params, getParamsEncoding());
            } else {
                body = null;
            }
        }
        return body;
    }
}
