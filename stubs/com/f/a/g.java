// Stand-in for the analytics SDK's event calls (named com.f.a.g in the app's code): there is no
// analytics service here, so events are written to the log. a(ctx, id, map, int) logs one event;
// a(ctx, id, map, flag) begins a timed event and a(ctx, id, flag) ends it and logs its duration.
package com.f.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class g {

    private static final String TAG = "Analytics";
    private static final Map<String, Long> started = new HashMap<String, Long>();

    public static void a(Context context, String eventId, Map<String, String> attributes, int value) {
        Log.i(TAG, eventId + " " + attributes + " value=" + value);
    }

    public static void a(Context context, String eventId, Map<String, String> attributes, String flag) {
        synchronized (started) {
            started.put(eventId + "/" + flag, System.currentTimeMillis());
        }
        Log.i(TAG, eventId + " begin " + attributes);
    }

    public static void a(Context context, String eventId, String flag) {
        Long start;
        synchronized (started) {
            start = started.remove(eventId + "/" + flag);
        }
        if (start != null) {
            Log.i(TAG, eventId + " end after " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
