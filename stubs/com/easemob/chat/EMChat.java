// Stand-in for the Easemob chat SDK: the SDK entry point. init() remembers the application and
// counts its started activities (EasyUtils.isAppRunningForeground reads the count); the login
// state is EMChatManager's.
package com.easemob.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class EMChat {

    private static final EMChat instance = new EMChat();

    /** Started and not yet stopped activities of the application given to init; -1 before init. */
    public static volatile int startedActivities = -1;

    private boolean debugMode;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        startedActivities = 0;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity activity, Bundle state) { }
                    @Override public void onActivityStarted(Activity activity) { startedActivities++; }
                    @Override public void onActivityResumed(Activity activity) { }
                    @Override public void onActivityPaused(Activity activity) { }
                    @Override public void onActivityStopped(Activity activity) { startedActivities--; }
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                    @Override public void onActivityDestroyed(Activity activity) { }
                });
        if (debugMode) {
            Log.d("EMChat", "initialised");
        }
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentUser != null;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
