// Stand-in for android.support.multidex.MultiDexApplication: the multidex support library is
// served only as an AAR, which Maven cannot put on a class path. A JVM class path needs no
// secondary dex files, so this is the plain Application it extends.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
