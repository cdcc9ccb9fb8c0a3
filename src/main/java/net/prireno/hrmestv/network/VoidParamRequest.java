package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Pair;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.t;

public class VoidParamRequest extends ParamRequest<Void> {

    @SafeVarargs
    public VoidParamRequest(int method, String url, Context context,
            ResponseListener<Void> listener, Pair<String, String>... params) {
        super(method, url, context, listener, params);
    }

    @Override
    protected t<Void> a(m response) {
        return t.a(null, i.a(response));
    }
}
