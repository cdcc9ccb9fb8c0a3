/*
 * Fetches a sync response together with the offset between the server clock and this device's
 * elapsedRealtime. The server Date header, shifted by half the measured request time, gives the
 * offset, which is stored on the parsed result. A missing or unparseable Date, or a result lacking
 * the field its paused state needs, turns the response into a ParseError.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.prireno.hrmestv.model.net.SyncResponse;

class SyncRequest extends TypedRequest<SyncResponse> {
    final ApiClient owner;
    /**
     * elapsedRealtime reading taken by the caller before sending; parseNetworkResponse measures
     * the request duration from it.
     */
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
    protected Response<SyncResponse> parseNetworkResponse(NetworkResponse response) {
        Response<SyncResponse> superResult;
        final long requestDuration = SystemClock.elapsedRealtime() - requestStartMillis;
        final String dateString = response.headers.get("Date");

        if (dateString == null) {
            superResult = Response.error(new ParseError());
        } else {
            long serverWallTime = HttpHeaderParser.parseDateAsEpoch(dateString);
            // Volley's date parser returns 0 when the header cannot be parsed.
            if (serverWallTime == 0) {
                superResult = Response.error(new ParseError());
            } else {
                long ourWallTime = SystemClock.elapsedRealtime();
                // Example: Date parses to 1,000,000 ms, the request took 400 ms and
                // elapsedRealtime is now 5,000, so offset = 1,000,000 + 200 − 5,000 = 995,200;
                // adding it to a later elapsedRealtime estimates server time.
                long wallTimeOffset = serverWallTime + requestDuration / 2 - ourWallTime;

                superResult = super.parseNetworkResponse(response);
                if (superResult.isSuccess()) {
                    superResult.result.setWallTimeOffset(wallTimeOffset);
                    // A paused result must have pause_start and a running one must have skew, or
                    // the success is replaced by a ParseError.
                    if (superResult.result.isPaused() && superResult.result.getPauseStart() == null) {
                        superResult = Response.error(new ParseError(new JsonParseException("pause_start is missing")));
                    } else if (!superResult.result.isPaused() && superResult.result.getSkew() == null) {
                        superResult = Response.error(new ParseError(new JsonParseException("skew is missing")));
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
    public String getCacheKey() {
        return "SHOULD-CAUSE$CACHE*MISS";
    }
}
