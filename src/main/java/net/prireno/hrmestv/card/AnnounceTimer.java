/*
 * Drives a GuessMixItem's announcement countdown. Each tick splits the remaining time into hours,
 * minutes and seconds and writes it into one of two countdown labels. Finishing swaps the item to
 * its end layouts. Both callbacks choose the selected or unselected path by the same test and load
 * the matching image into the controller's image view. The controller's brief, loader and views
 * are used directly, so they must be in place before the timer runs.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.CountdownTimer;

class AnnounceTimer extends CountdownTimer {

    final GuessMixItem controller;

    private Context context;

    public AnnounceTimer(GuessMixItem controller, Context context, long millisInFuture,
                         long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onFinish() {
        // The selected path applies when the brief has a non-empty selection or the push manager
        // holds a stored choice for this item. Otherwise the unselected announce layout gives way
        // to its overview.
        if ((controller.brief.getSelection() != null && (controller.brief.getSelection() == null || controller.brief
                .getSelection().length != 0))
                || (AccountManager.getPushManager(context).getUserChoice(
                controller.itemId) != null)) {
            controller.imageLoader.loadImage(controller.brief.getEndAnnounceSelectedUrl(),controller.image);
            controller.endAnnounceLayout.setVisibility(View.VISIBLE);
            controller.selectedCountdownLayout.setVisibility(View.GONE);
            controller.resultLayout.setVisibility(View.GONE);
        } else {
            controller.imageLoader.loadImage(controller.brief.getEndAnnounceUnselectedUrl(),controller.image);
            controller.unselectedAnnounceLayout.setVisibility(View.GONE);
            controller.unselectedOverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms gives hour 1, then min = 125000 / 60000 = 2, then second = 5000 /
        // 1000 = 5.
        long hour = millisUntilFinished / 3600000;
        long min = (millisUntilFinished - hour * 3600000) / 60000;
        long second = (millisUntilFinished - hour * 3600000 - min * 60000) / 1000;
        if ((controller.brief.getSelection() != null && (controller.brief.getSelection() == null || controller.brief
                .getSelection().length != 0))
                || (AccountManager.getPushManager(context).getUserChoice(
                controller.itemId) != null)) {
            // The image is loaded again on every tick, not once.
            controller.imageLoader.loadImage(controller.brief.getStartAnnounceSelectedUrl(),controller.image);
            controller.selectedCountdown.setText(String.format(
                    context.getString(R.string.guess_mix_card_announce_format), hour, min,
                    second));
        } else {
            controller.imageLoader.loadImage(controller.brief.getStartAnnounceUnselectedUrl(),controller.image);
            controller.announceCountdown.setText(String.format(
                    context.getString(R.string.guess_mix_card_announce_format), hour, min,
                    second));
        }

    }
}
