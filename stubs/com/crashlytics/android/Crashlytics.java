// Stand-in for the Crashlytics crash-report kit handed to Fabric.with: there is no crash-report
// service here; the app's own CrashLogHandler still writes crash.txt.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
