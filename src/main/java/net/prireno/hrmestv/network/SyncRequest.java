package net.prireno.hrmestv.network;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.c.b.aa;

import java.lang.reflect.Type;

import net.prireno.hrmestv.model.net.SyncResponse;

class SyncRequest extends TypedRequest<SyncResponse> {
    final ApiClient owner;
    final long requestStartMillis;

    SyncRequest(
            ApiClient owner,
            int method,
            String url,
            Type type,
            Context context,
            ResponseListener listener,
            Pair[] params,
            long requestStartMillis
    ) {
        super(method, url, type, context, listener, params);

        this.owner = owner;
        this.requestStartMillis = requestStartMillis;
    }

    @Override
    protected t<SyncResponse> a(m response) {
        t<SyncResponse> superResult;
        final long requestDuration = SystemClock.elapsedRealtime() - requestStartMillis;
        final String dateString = response.c.get("Date");

        if (dateString == null) {
            superResult = t.a(new o());
        } else {
            long serverWallTime = i.a(dateString);
            if (serverWallTime == 0) {
                superResult = t.a(new o());
            } else {
                long ourWallTime = SystemClock.elapsedRealtime();
                long wallTimeOffset = serverWallTime + requestDuration / 2 - ourWallTime;

                superResult = super.a(response);
                if (superResult.a()) {
                    superResult.a.setWallTimeOffset(wallTimeOffset);
                    if (superResult.a.isPaused() && superResult.a.getPauseStart() == null) {
                        superResult = t.a(new o(new aa("pause_start is missing")));
                    } else if (!superResult.a.isPaused() && superResult.a.getSkew() == null) {
                        superResult = t.a(new o(new aa("skew is missing")));
                    }
                }
            }
        }

        return superResult;
    }

    /**
     * Returns a key that never matches a cached entry.
     */
    @Override
    public String e() {
        return "SHOULD-CAUSE$CACHE*MISS";
    }
}
