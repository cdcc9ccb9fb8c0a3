// Stand-in for the Easemob chat SDK's utilities: whether the app has an activity on screen.
package com.easemob.util;

import android.app.ActivityManager;
import android.content.Context;

import com.easemob.chat.EMChat;

import java.util.List;

public class EasyUtils {

    /** From the started activities EMChat.init counts; before init, from the process importance. */
    public static boolean isAppRunningForeground(Context context) {
        if (EMChat.startedActivities >= 0) {
            return EMChat.startedActivities > 0;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
