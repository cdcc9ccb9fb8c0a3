// Stand-in for the Fabric SDK (io.fabric.sdk.android): with() keeps the kits by class, so a kit's
// getInstance() (TwitterCore.getInstance) finds the one the app set up.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static final Map<Class<?>, Kit> kits = new HashMap<Class<?>, Kit>();

    public static void with(Context context, Kit... kitsToStart) {
        synchronized (kits) {
            for (Kit kit : kitsToStart) {
                kits.put(kit.getClass(), kit);
            }
        }
    }

    /** The kit of this class given to with(), or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        synchronized (kits) {
            return type.cast(kits.get(type));
        }
    }
}
