// Stand-in for the Fabric SDK's common utilities: reports a misuse of a kit in the log.
package io.fabric.sdk.android.services.common;

import android.util.Log;

public class CommonUtils {

    public static void logOrThrowIllegalStateException(String tag, String message) {
        Log.e(tag, message);
    }
}
