/*
 * Updates MessageFragment's indicators from app broadcasts. A login action recounts unread
 * messages into the badge. Either notification action hides the dot. The "pm" action sets the
 * message badge from its notificationReply extra.
 */
package net.prireno.hrmestv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class MessageBroadcastReceiver extends BroadcastReceiver {
	
	final MessageFragment fragment;
	
	MessageBroadcastReceiver(MessageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("net.prireno.hrmestv.loginAccount")) {
			fragment.updateBadge(AppUtils.countUnreadMessages(fragment.getActivity()));
		}
		if (intent.getAction().equals("net.prireno.hrmestv.message.notification") 
			|| intent.getAction().equals("net.prireno.hrmestv.notification")) {
            fragment.updateDotVisibility(false, null);
		}
		if (intent.getAction().equals("net.prireno.hrmestv.pm")) {
			int count = intent.getIntExtra("notificationReply", 0);
			// A missing extra counts as 0 and hides the badge. Counts above 99 show 99, so 150
			// shows 99.
			if(count > 0) {
                fragment.messageBadge.setValue(count > 99 ? 99 : count);
                fragment.messageBadge.setVisibility(View.VISIBLE);
            } else {
            	fragment.messageBadge.setVisibility(View.INVISIBLE);
            }
		}
	}
}
