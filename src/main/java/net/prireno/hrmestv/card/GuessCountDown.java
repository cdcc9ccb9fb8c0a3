/*
 * Countdown for the guessing phase of a GuessMixItem card. Each tick writes the time left as
 * hours, minutes and seconds into the card's selected or guessing countdown text, and when it
 * finishes it switches the card to its announce layout and starts the announce timer.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.view.CountdownTimer;

class GuessCountDown extends CountdownTimer {

	final GuessMixItem owner;
	private Context context;
	
	private boolean selected;
	
	public GuessCountDown(GuessMixItem guessMixItem, Context context, long millisInFuture,
			long countDownInterval, boolean selected) {
		super(millisInFuture, countDownInterval);
		this.owner = guessMixItem;
		this.context = context;
		this.selected = selected;
	}

	@Override
	public void onFinish() {
		if (selected) {
			owner.selectedLayout.setVisibility(View.VISIBLE);
			owner.unselectedLayout.setVisibility(View.GONE);
			owner.guessLayout.setVisibility(View.GONE);
			owner.selectedTitle.setText(context.getResources().getString(R.string.card_guess_mix_start_announce));
		} else {
			owner.unselectedLayout.setVisibility(View.VISIBLE);
			owner.selectedLayout.setVisibility(View.GONE);
			owner.guessLayout.setVisibility(View.GONE);
			owner.unselectedAnnounceLayout.setVisibility(View.VISIBLE);
			owner.unselectedOverView.setVisibility(View.GONE);
		}
		owner.startAnnounceTimer(context);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Example: 3,725,000 ms gives 1 hour, (3,725,000 - 3,600,000) / 60,000 = 2 minutes and
		// 125,000 - 120,000 = 5,000 ms, that is 5 seconds.
		long hours = millisUntilFinished / 3600000L;
		long minutes = (millisUntilFinished - (hours * 3600000L)) / 60000L;
		long seconds = (millisUntilFinished - (hours * 3600000L) - (minutes * 60000L)) / 1000L;
		TextView timerText = selected ? owner.selectedCountdown : owner.guessCountdown;
		timerText.setText(String.format(context.getString(R.string.card_countdown), hours, minutes, seconds));
	}

}
