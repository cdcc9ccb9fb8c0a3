/*
 * Builds a request whose name/value pairs travel either in the query string or in the body,
 * depending on the method. buildUrl runs inside the super call, before the constructor body, so
 * for methods other than 1 and 2 the pairs are URL-encoded into the URL. The constructor also
 * copies the pairs into the map that getParams hands to the base request. Pairs that are null or
 * have a null name or value are dropped on both paths. Subclasses decide only how the response is
 * parsed.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.ToastHelper;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public abstract class ParamRequest<T> extends ProgressRequest<T> {

    /**
     * Keyed by name, so a repeated name keeps only its last value here, while the query string
     * from buildUrl keeps every copy in order.
     */
    private final Map<String, String> params = new HashMap<String, String>();

    @SafeVarargs
    public ParamRequest(int method, String url, Context context, ResponseListener<T> listener,
            Pair<String, String>... params) {
        super(method, buildUrl(method, url, params), context, listener);

        // Prepare params
        if (params != null) {
            for (Pair<String, String> nameValue : params) {
                if (nameValue != null && nameValue.first != null && nameValue.second != null) {
                    this.params.put(nameValue.first, nameValue.second);
                }
            }
        }

        Log.v("APP_DEBUG", "ParamRequest: " + url);
        // Only 0 and 1 get a label, so method 2 shows as UNKOWN_METHOD; only names are logged,
        // never values.
        ToastHelper.showToast(context, (method == 0 ? "GET"
                : (method == 1 ? "POST" : "UNKOWN_METHOD")) + " " + url);
        for (String name : this.params.keySet()) {
            Log.v("APP_DEBUG", "    " + name);
            ToastHelper.showToast(context, "    " + name);
        }
    }

    private static String buildUrl(int method, String url,
            Pair<String, String>[] params) {
        // methods 1 and 2 send their params in the body
        if (method == 1 || method == 2 || params == null
                || params.length == 0) {
            // vanilla url with no additional parameters
            return url;
        }

        List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
        for (Pair<String, String> nameValue : params) {
            if (nameValue != null && nameValue.first != null && nameValue.second != null) {
                paramList.add(new BasicNameValuePair(nameValue.first, nameValue.second));
            }
        }

        // Example: GET on "/items" with (q, "a b") and (n, "2") gives "/items?q=a+b&n=2"; a URL
        // that already holds '?' gets "&q=a+b&n=2" appended instead.
        if (url.indexOf('?') >= 0) {
            url += "&" + URLEncodedUtils.format(paramList, "UTF-8");
        } else {
            url += "?" + URLEncodedUtils.format(paramList, "UTF-8");
        }

        return url;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }
}
