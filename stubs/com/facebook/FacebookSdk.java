/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). FacebookSdk: a(context) is the shortened name of the SDK's start-up call; the
 * stand-in keeps the application context. Written from the app's callers.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
