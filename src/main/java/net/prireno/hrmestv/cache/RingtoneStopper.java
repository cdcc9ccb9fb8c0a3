/*
 * A thread that waits three seconds, then stops the notifier's ringtone if it is still playing,
 * and ignores any exception.
 */
package net.prireno.hrmestv.cache;

class RingtoneStopper extends Thread {
	RingtoneStopper(MessageNotifier outer) {
		this.notifier = outer;
	}

	final MessageNotifier notifier;

	public void run() {
		try {
			Thread.sleep(3000);
			if (this.notifier.ringtone.isPlaying()) {
				this.notifier.ringtone.stop();
			}
		} catch (Exception e) {
		}
	}
}
