/*
 * Passes chat SDK events to MessageNotifier: a new message goes to onNewMessage, and a batch of
 * offline messages to onOfflineMessages. Every other event type is ignored.
 */
package net.prireno.hrmestv.cache;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * Hands new and offline chat messages to MessageNotifier (registered by registerListener).
 */
class MessageEventListener implements EMEventListener {

	final MessageNotifier notifier;

	MessageEventListener(MessageNotifier notifier) {
		this.notifier = notifier;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:
				notifier.onNewMessage((EMMessage) event.getData());
				break;
			case EventOfflineMessage:
				// Offline events carry a list of messages and new-message events a single one; the
				// casts follow that.
				notifier.onOfflineMessages((List<EMMessage>) event.getData());
				break;
			default:
				break;
		}
	}
}
