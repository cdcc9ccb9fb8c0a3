// Stand-in for the Twitter Kit (com.twitter.sdk.android): the core kit; getInstance() is the one
// given to Fabric.with and throws IllegalStateException before that, as the caller expects.
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {

    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public static TwitterCore getInstance() {
        TwitterCore core = Fabric.getKit(TwitterCore.class);
        if (core == null) {
            throw new IllegalStateException("Must initialize Fabric with TwitterCore before using it");
        }
        return core;
    }
}
