package net.prireno.hrmestv.view;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Counts down on the thread whose Looper created it, because the Handler is built in a field
 * initializer. Times use elapsedRealtime, so wall-clock changes don't move the deadline.
 */
public abstract class CountdownTimer {
    /**
     * Elapsed-realtime millis when the countdown should stop.
     */
    long deadlineMillis;
    /**
     * The interval in millis that the user receives callbacks
     */
    final long countDownInterval;
    /**
     * boolean representing if the timer was cancelled
     */
    boolean paused = false;
    private long millisInFuture;
    // handles counting down
    private Handler handler = new CountdownHandler(this);

    /**
     * @param millisInFuture The number of millis in the future from the call to {@link #start()}
     *   until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // paused is set under the lock so that a message already being handled returns early.
        // removeMessages only drops queued messages.
        paused = true;
        handler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountdownTimer start() {
        paused = false;

        // A zero or negative duration calls onFinish synchronously inside start(), with no tick.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            // The deadline is recomputed on every start(), so restarting after cancel() runs the
            // full duration again rather than resuming.
            deadlineMillis = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }


    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
