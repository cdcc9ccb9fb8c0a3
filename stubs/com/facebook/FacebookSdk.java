/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or server
 * exists here). FacebookSdk: sdkInitialize(context) is the SDK's start-up call; the stand-in keeps
 * the application context. Written from the app's callers.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
