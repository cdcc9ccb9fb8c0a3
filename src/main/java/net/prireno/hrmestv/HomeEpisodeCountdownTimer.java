/*
 * Drives the countdown badge of a home list episode. On each tick it derives the time left until
 * the start and picks one of four states: more than a day away, a running hours/minutes/seconds
 * countdown, playing, or hidden. onFinish lights the badge and then hides it. Views come from the
 * adapter's row, and text resources come from adapter.context.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.view.CountdownTimer;

/**
 * An implementation of countdown timer for episode in home list.
 */
class HomeEpisodeCountdownTimer extends CountdownTimer {

    private long duration;
    private long endTime;

    private View timerView;
    private TextView titleView;
    private TextView countdownView;

    final HomeListAdapter adapter;

    private View backgroundView;

    public HomeEpisodeCountdownTimer(HomeListAdapter adapter, long endTime,
            long countdownInterval, long duration, View timerView,
            TextView titleView, TextView countdownView, View backgroundView) {
        super(endTime, countdownInterval);
        this.adapter = adapter;
        this.endTime = endTime;
        this.duration = duration;
        this.timerView = timerView;
        this.titleView = titleView;
        this.countdownView = countdownView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onFinish() {
        // The light backgrounds are applied and the timer hidden only when endTime is at least
        // -3600000. Any lower endTime leaves the views as they are.
        if (endTime >= -3600000L) {
            backgroundView.setBackgroundResource(R.drawable.home_light_rl);
            timerView.setBackgroundResource(R.drawable.home_light_cl);
            timerView.setVisibility(View.INVISIBLE);
            if (endTime > 0) {
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished runs to the end of the episode, so subtracting duration leaves the
        // time until it starts. With 5,430,000 ms left and a duration of 1,800,000, now is
        // 3,630,000, which gives p1 = 1 hour, p2 = 0 minutes and p3 = 30 seconds.
        long now = millisUntilFinished - this.duration;

        // Minus duration first!
        final long p1 = now / 3600000L;
        final long p2 = (now - p1 * 3600000L) / 60000L;
        final long p3 = (now - p1 * 3600000L - p2 * 60000L) / 1000L;

        // The bounds use 86,400,000 ms, one day. A value of now exactly one day ahead still counts
        // down, while a value above one day shows only the wait title.
        if (now <= 86400000L && now > 0) {
            // Counting down to start.
            backgroundView.setBackgroundResource(R.drawable.home_light_rl);
            timerView.setBackgroundResource(R.drawable.home_light_cl);
            titleView.setText(R.string.h_page_remin);
            countdownView.setText(String.format(adapter.context.getString(R.string.home_list_tv), p1, p2, p3));
            countdownView.setVisibility(View.VISIBLE);
            timerView.setVisibility(View.VISIBLE);
        } else if (now > 86400000L) {
            // More than a day before start.
            backgroundView.setBackgroundResource(R.drawable.home_light_rl);
            timerView.setBackgroundResource(R.drawable.home_light_cl);
            titleView.setText(R.string.h_page_wait);
            countdownView.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);
        } else if (now >= -this.duration) {
            // Playing progress
            backgroundView.setBackgroundResource(R.drawable.home_drak_rl);
            timerView.setBackgroundResource(R.drawable.home_drak_cl);
            titleView.setText(R.string.h_page_playing);
            countdownView.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);
        } else {
            // When now is below -duration, millisUntilFinished is negative and the badge is
            // hidden.
            timerView.setVisibility(View.INVISIBLE);
        }
    }
}
