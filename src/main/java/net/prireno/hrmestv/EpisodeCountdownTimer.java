/*
 * Shows the time left until an episode starts in the owning fragment's countdown views, updating
 * on every tick (the fragment uses one-second ticks). At one day or more it shows only a day
 * count. Below one day it shows hours, minutes and seconds through a format string. Both tick
 * branches hide the list footer, and finishing shows the footer again and hides the countdown.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.CountdownTimer;

class EpisodeCountdownTimer extends CountdownTimer {
    final InfoListFragment fragment;
    private long totalMillis;

    public EpisodeCountdownTimer(InfoListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;

        totalMillis = millisInFuture;
    }

    @Override
    public void onFinish() {
        fragment.showFooter();
        fragment.countdownContainer.setVisibility(View.GONE);
        if (totalMillis < -60 * 60 * 1000L || totalMillis <= 0L) {
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        //得到天
        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
        //得到小时
        long hours = millisUntilFinished / (1000 * 60 * 60) ;
        //同理得到分钟
        long minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
        //同样的 得到秒
        long seconds = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes
                * (1000 * 60))
                / 1000;
        if (millisUntilFinished >= 1000 * 60 * 60 * 24) {
            fragment.hideFooter();
            fragment.countdownContainer.setVisibility(View.VISIBLE);
            fragment.timeText.setVisibility(View.GONE);
            fragment.daysContainer.setVisibility(View.VISIBLE);
            fragment.dayText.setText(String.valueOf(days));
        } else if (millisUntilFinished < 1000 * 60 * 60 * 24) {
            fragment.hideFooter();
            fragment.countdownContainer.setVisibility(View.VISIBLE);
            fragment.daysContainer.setVisibility(View.GONE);
            fragment.timeText.setText(String.format(fragment.getString(R.string.msg_episode_countdown),
                    hours, minutes, seconds));
            fragment.timeText.setVisibility(View.VISIBLE);
        } else {
            fragment.showFooter();
            fragment.countdownContainer.setVisibility(View.GONE);
        }
    }
}
