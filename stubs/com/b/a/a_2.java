// Stand-in for the crash-report kit handed to Fabric.with (named com.b.a.a_2 in the app's code):
// there is no crash-report service here; the app's own CrashLogHandler still writes crash.txt.
package com.b.a;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit {
}
