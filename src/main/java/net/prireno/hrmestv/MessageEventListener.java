package net.prireno.hrmestv;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

class MessageEventListener implements EMEventListener {
	
	final MessageFragment fragment;
	
	MessageEventListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:
			case EventOfflineMessage:
				// The chat SDK calls from its own thread; the badge is a view, so both run on the UI thread.
				fragment.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fragment.sendReplyBroadcast(AppUtils.countUnreadMessages(fragment.getActivity()));
						fragment.updateBadge(AppUtils.countUnreadMessages(fragment.getActivity()));
					}
				});
				break;
			default:
				break;
		}
	}

}
