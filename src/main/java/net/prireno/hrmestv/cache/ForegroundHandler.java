/*
 * A Handler on the main looper, owned by ForegroundMonitor. On message 1 it sends the monitor's
 * state as it stands at delivery, not when the message was queued, to every listener.
 */
package net.prireno.hrmestv.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程上分发前台状态通知
 */
class ForegroundHandler extends Handler {
	
	ForegroundHandler(ForegroundMonitor monitors, Looper looper) {
		super(looper);
		this.monitor = monitors;
	}
	
	/**
	 * ForegroundMonitor
	 */
	final ForegroundMonitor monitor;

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			monitor.notifyListeners(monitor.state);
			break;
		default:
			super.handleMessage(message);
			break;
		}
	}
}
