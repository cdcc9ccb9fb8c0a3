/*
 * Posted by ChatClearCallback on error; it only logs the chat-service message under a debug tag,
 * so the conversation stays uncleared and the user sees nothing.
 */
package net.prireno.hrmestv;

import android.util.Log;

class LoginErrorRunnable implements Runnable {
    final ChatClearCallback callback;
    final String message;

    LoginErrorRunnable(ChatClearCallback c, String m) {
        callback = c;
        message = m;
    }

    @Override
    public void run() {
        Log.e("PRIRENO_DEBUG", "FollowedActivity clear conversation fail "
                + "because failed to login easemob: " + message);
    }
}
