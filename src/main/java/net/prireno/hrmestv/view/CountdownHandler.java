package net.prireno.hrmestv.view;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
    final CountdownTimer owner;

    CountdownHandler(CountdownTimer countdownTimer){
        owner = countdownTimer;
    }

    @Override
    public void handleMessage(Message msg) {

        // Holds the same monitor as start() and cancel(), so a cancel cannot interleave with a
        // tick.
        synchronized (owner) {
            if (owner.paused) {
                return;
            }

            final long millisLeft = owner.deadlineMillis - SystemClock.elapsedRealtime();

            // Near the end no tick fires. For example, with a 1000 ms interval and 400 ms left,
            // one message is delayed 400 ms and then onFinish runs.
            if (millisLeft <= 0) {
                owner.onFinish();
            } else if (millisLeft < owner.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                // This is taken before onTick so that onTick's own run time is subtracted from the
                // next delay.
                long lastTickStart = SystemClock.elapsedRealtime();
                owner.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + owner.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0){
                    // Interval 1000, onTick took 2500: the delay goes -1500 → -500 → 500. Missed
                    // ticks are dropped, not replayed.
                    delay += owner.countDownInterval;
                }

                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
