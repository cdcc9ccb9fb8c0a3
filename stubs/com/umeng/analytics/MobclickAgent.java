// Stand-in for the Umeng analytics SDK's event calls: there is no analytics service here, so
// events are written to the log. onEventValue(ctx, id, map, int) logs one event;
// onKVEventBegin(ctx, id, map, flag) begins a timed event and onKVEventEnd(ctx, id, flag) ends it
// and logs its duration.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "Analytics";
    private static final Map<String, Long> started = new HashMap<String, Long>();

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes,
            int value) {
        Log.i(TAG, eventId + " " + attributes + " value=" + value);
    }

    public static void onKVEventBegin(Context context, String eventId,
            Map<String, String> attributes, String flag) {
        synchronized (started) {
            started.put(eventId + "/" + flag, System.currentTimeMillis());
        }
        Log.i(TAG, eventId + " begin " + attributes);
    }

    public static void onKVEventEnd(Context context, String eventId, String flag) {
        Long start;
        synchronized (started) {
            start = started.remove(eventId + "/" + flag);
        }
        if (start != null) {
            Log.i(TAG, eventId + " end after " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
