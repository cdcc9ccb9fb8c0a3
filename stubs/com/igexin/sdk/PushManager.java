// Stand-in for the GeTui push SDK (com.igexin.sdk): a third-party push service that cannot be
// reached here. initialize() only records that the app started it; no push arrives through it.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private Context context;

    public static PushManager getInstance() {
        return instance;
    }

    public boolean initialize(Context context) {
        this.context = context.getApplicationContext();
        Log.i("PushManager", "push service stand-in started for " + this.context.getPackageName());
        return true;
    }
}
