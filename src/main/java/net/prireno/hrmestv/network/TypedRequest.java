package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Pair;

import com.c.b.aa;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import net.prireno.hrmestv.model.GsonUtils;

public class TypedRequest<T> extends ParamRequest<T> {
    /**
     * A Type rather than a Class, so parameterized types can be passed.
     */
    private Type responseType;

    @SafeVarargs
    public TypedRequest(int method, String url, Type responseType,
                        Context context, ResponseListener<T> listener,
                        Pair<String, String>... params) {
        super(method, url, context, listener, params);
        this.responseType = responseType;
    }

    @Override
    protected com.a.a.t<T> a(com.a.a.m response) {
        // An unsupported charset and aa are both wrapped and returned rather than thrown.
        try {
            com.c.b.k sGson = GsonUtils.gson();
            return com.a.a.t.a(sGson.a(new String(response.b,
                            com.a.a.a.i.a(response.c)),
                    responseType), com.a.a.a.i.a(response));
        } catch (UnsupportedEncodingException e) {
            return com.a.a.t.a(new com.a.a.o(e));
        } catch (aa e) {
            return com.a.a.t.a(new com.a.a.o(e));
        }
    }
}
