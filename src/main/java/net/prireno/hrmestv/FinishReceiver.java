/*
 * Closes the chat with the ban message when a notification broadcast names the current chat
 * partner in its "notification" extra. Other actions and other usernames are ignored.
 */
package net.prireno.hrmestv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class FinishReceiver extends BroadcastReceiver {

    final PmChatActivity activity;

    FinishReceiver(PmChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("net.prireno.hrmestv.notification")) {
            String target = intent.getStringExtra("notification");
            if (activity.targetUsername.equals(target)) {
                Toast.makeText(activity, activity.getString(R.string.im_message_ban), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }
    }

}
