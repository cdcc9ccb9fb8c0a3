/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). CallbackManager: what the app hands activity results to. The stand-ins start no
 * Facebook activity and answer their callbacks directly, so no result is ever theirs (false).
 * Written from the app's callers (account/FacebookLogin, ShareChooserDialog).
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
