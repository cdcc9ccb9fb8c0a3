package net.prireno.hrmestv.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Temporary files of one app session (camera shots, cropped images). They live in a folder of the
 * external cache, where the camera app can write, or of the internal cache when there is none;
 * clearSession deletes them when the main screen closes.
 */
public class SessionHelper {

    private static File sessionDir(Context context) {
        File cache = context.getExternalCacheDir();
        return new File(cache != null ? cache : context.getCacheDir(), "session");
    }

    /** A new empty file, or null when none can be made. */
    public static File createTempFile(Context context, String prefix, String suffix) {
        File dir = sessionDir(context);
        dir.mkdirs();
        try {
            return File.createTempFile(prefix, suffix, dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearSession(Context context) {
        File[] files = sessionDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
