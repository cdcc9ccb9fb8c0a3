/*
 * Renders a guess card whose life runs in phases set by the brief's times: guessing until the
 * guess end time, announcing until the announce end time, then a result or a closing notice.
 * inflateContent binds or recycles the layout, checks whether the user has chosen, from the
 * brief's selection or a choice stored by the push manager, compares the current time with both
 * end times, and shows the matching layout and image. For a phase that is still running it starts
 * a GuessCountDown or an AnnounceTimer. The view fields are package-visible because those timers
 * switch layouts and write countdown text from their callbacks.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.GuessMixBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class GuessMixItem extends AbstractItemView {

	/**
	 * 答题卡
	 */
	
	String itemId;
	ApiClient imageLoader;
	
	/**
	 * Every inflateContent call binds these view references again, so they point at the layout
	 * bound most recently.
	 */
	QiniuNetworkImageView image;
	View guessLayout;
	View selectedLayout;
	View unselectedLayout;
	TextView guessCountdown;
	View unselectedAnnounceLayout;
	TextView announceCountdown;
	TextView unselectedOverView;
	private View selectedAnnounceLayout;
	private TextView selectionText;
	private ImageView resultIcon;
	private TextView pointsText;
	View selectedCountdownLayout;
	TextView selectedTitle;
	TextView selectedCountdown;
	View resultLayout;
	private TextView resultTitle;
	private TextView resultSubtitle;
	View endAnnounceLayout;
	
	/**用于保存猜器啦 GUESS_MIX 答题卡中对应ID 的倒计时*/
	private Map<String, GuessCountDown> countDownTimers = new HashMap<String, GuessCountDown>(); 
	
	GuessMixBrief brief;
	/**
	 * Shown as "+point" when the answer is right; for example 50 shows "+50".
	 */
	private final Long point;
	
	
	public GuessMixItem(Info info, String title) {
		super(info, title);
		this.brief = (GuessMixBrief) info.getBrief();
		this.itemId = info.getId();
		this.point = info.getPoint();
	}
	
	private void showSelection(Context context) {
		// A locally stored choice wins over the brief's selection. Indices become letters, so [0,
		// 2] shows "AC"; with neither, the text is empty.
		Integer[] selection = AccountManager.getPushManager(context).getUserChoice(itemId);
		Integer[] brief_selection = brief.getSelection();
		StringBuffer buffer = new StringBuffer();
		if (selection != null) {
			for (int i = 0; i < selection.length; ++i) {
				buffer.append((char) (selection[i] + 'A'));
			}
		} else if (brief_selection != null) {
			for (int i = 0; i < brief_selection.length; ++i) {
				buffer.append((char) (brief_selection[i] + 'A'));
			}
		}
		selectionText.setText(buffer.toString());
	}
	
	private void startGuessTimer(Context context, boolean selected) {
		// Time left to guess, with a tick every 1000 ms; both callers start this only when at
		// least one second remains.
		long interval = brief.getGuessEndTime() - System.currentTimeMillis();
		GuessCountDown guessTimer = new GuessCountDown(this, context, interval, 1000, selected);
		guessTimer.start();
		countDownTimers.put(itemId, guessTimer);
		// The tag lets a later inflateContent on the recycled view find this timer and cancel it.
		guessCountdown.setTag(guessTimer);
	}
	
	final void startAnnounceTimer(Context context) {
		// Called from GuessCountDown.onFinish as well as from inflateContent, so the announce
		// phase follows straight on from the guess phase.
		long interval = brief.getAnnounceEndTime() - System.currentTimeMillis();
		AnnounceTimer announceTimer = new AnnounceTimer(this, context, interval, 1000);
		announceTimer.start();
		announceCountdown.setTag(announceTimer);
	}
	
	/**
	 * True only when both arrays exist, have the same length and match element by element in
	 * order: answer [1, 3] against selection [3, 1] is wrong, while two empty arrays count as
	 * right.
	 */
	private boolean isAnswerCorrect() {
		boolean correct = false;
		if (brief.getAnswer() != null && brief.getSelection() != null 
				&& brief.getAnswer().length == brief.getSelection().length) {
			correct = true;
			for (int i = 0; i < brief.getAnswer().length; ++i) {
				if (!brief.getAnswer()[i].equals(brief.getSelection()[i])) {
					correct = false;
					break;
				}
			}
		}
		return correct;
	}
	
	/** 停止当前答题卡的竞猜倒计时 */
	private void cancelTimer() {
		// Looks the timer up by this card's itemId, the key startGuessTimer stored it under.
		if(countDownTimers.get(itemId) != null) {
			countDownTimers.get(itemId).cancel();
		}
	}
	
	@Override
	protected View inflateContent(Context context, View child,
			ViewGroup container) {
		if (child == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			child = inflater.inflate(R.layout.card_guess_mix, container, false);
		} else {
			// A recycled view may still carry timers from the card it showed before; cancelling
			// them stops them from writing into this layout.
			GuessCountDown guessTimer = (GuessCountDown) ((TextView) child.findViewById(R.id.guessCountdownText)).getTag();
			if (guessTimer != null) {
				guessTimer.cancel();
			}
			AnnounceTimer announceTimer = (AnnounceTimer) ((TextView) child.findViewById(R.id.announceCountdownText)).getTag();
			if (announceTimer != null) {
				announceTimer.cancel();
			}
			
			// 隐藏积分
			child.findViewById(R.id.guessMixPoints).setVisibility(View.GONE);
		}

		// The loader is fetched once and kept for later bindings.
		if (imageLoader == null) {
			imageLoader = ApiClient.getInstance(context);
		}
		
		image = (QiniuNetworkImageView) child.findViewById(R.id.guessMixImage);
		
		TextView titleText = (TextView)child.findViewById(R.id.guessMixTitle);
		titleText.setText(brief.getTitle());
		
		guessLayout = child.findViewById(R.id.guessLayout);
		selectedLayout = child.findViewById(R.id.guessMixConfirmLayout);
		unselectedLayout = child.findViewById(R.id.guessMixUnselectedLayout);
		guessCountdown = (TextView) child.findViewById(R.id.guessCountdownText);
		unselectedAnnounceLayout = child.findViewById(R.id.unselectedAnnounce);
		announceCountdown = (TextView) child.findViewById(R.id.announceCountdownText);
		unselectedOverView = (TextView) child.findViewById(R.id.guessMixUnselectedOverView);
		selectedAnnounceLayout = child.findViewById(R.id.selectedAnnounce);
		selectionText = (TextView) child.findViewById(R.id.selectionText);
		resultIcon = (ImageView) child.findViewById(R.id.guessMixResultIcon);
		pointsText = (TextView) child.findViewById(R.id.guessMixPoints);
		selectedCountdownLayout = child.findViewById(R.id.selectedCountdown);
		selectedTitle = (TextView) child.findViewById(R.id.selectedTitle);
		selectedCountdown = (TextView) child.findViewById(R.id.selectedCountdownText);
		resultLayout = child.findViewById(R.id.guessMixOverLayout);
		resultTitle = (TextView) child.findViewById(R.id.guessMixResultTitle);
		resultSubtitle = (TextView) child.findViewById(R.id.guessMixResultSubtitle);
		endAnnounceLayout = child.findViewById(R.id.guessMixEndAnnounce);
		
		// 竞猜开始
		if ((brief.getSelection() == null || (brief.getSelection() != null && brief.getSelection().length == 0)) 
				&& AccountManager.getPushManager(context).getUserChoice(itemId) == null) {
			// The user has not chosen. A phase counts as over once less than one second remains,
			// so no countdown is started for less than one tick.
			if (brief.getGuessEndTime() - System.currentTimeMillis() >= 1000L) {
				imageLoader.loadImage(brief.getGuessUrl(), image);
				guessLayout.setVisibility(View.VISIBLE);
				unselectedLayout.setVisibility(View.GONE);
				selectedLayout.setVisibility(View.GONE);
				startGuessTimer(context, false);
			} else {
				// Guessing is over with no choice made: the unselected layout shows the announce
				// countdown while at least a second of announcing remains, otherwise the closing
				// overview.
				unselectedLayout.setVisibility(View.VISIBLE);
				guessLayout.setVisibility(View.GONE);
				selectedLayout.setVisibility(View.GONE);
				if (brief.getAnnounceEndTime() - System.currentTimeMillis() >= 1000L) {
					imageLoader.loadImage(brief.getStartAnnounceUnselectedUrl(), image);
					unselectedAnnounceLayout.setVisibility(View.VISIBLE);
					unselectedOverView.setVisibility(View.GONE);
					startAnnounceTimer(context);
				} else {
					unselectedAnnounceLayout.setVisibility(View.GONE);
					unselectedOverView.setVisibility(View.VISIBLE);
					// The push manager's checkout flag decides between the over image and the
					// end-announce image.
					if (AccountManager.getPushManager(context).isCheckout(itemId)) {
						imageLoader.loadImage(brief.getOverUnselectedUrl(), image);
					} else {
						imageLoader.loadImage(brief.getEndAnnounceUnselectedUrl(), image);
					}
				}
			}
		} else {
			// The user has chosen, either in the brief or in the locally stored choice.
			selectedLayout.setVisibility(View.VISIBLE);
			unselectedLayout.setVisibility(View.GONE);
			guessLayout.setVisibility(View.GONE);
			// 竞猜已经提交
			if (brief.getGuessEndTime() - System.currentTimeMillis() >= 1000L) {
				imageLoader.loadImage(brief.getStartAnnounceSelectedUrl(), image);
				selectedAnnounceLayout.setVisibility(View.VISIBLE);
				resultIcon.setVisibility(View.GONE);
				showSelection(context);
				selectedTitle.setText(context.getResources().getString(R.string.card_guess_mix_selected));
				selectedCountdownLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				endAnnounceLayout.setVisibility(View.GONE);
				// With selected true, this timer's onFinish changes the title and starts the
				// announce timer.
				startGuessTimer(context, true);
			} else if (brief.getAnnounceEndTime() - System.currentTimeMillis() >= 1000L) {
				// 竞猜结束
				imageLoader.loadImage(brief.getStartAnnounceSelectedUrl(), image);
				selectedAnnounceLayout.setVisibility(View.VISIBLE);
				resultIcon.setVisibility(View.GONE);				
				showSelection(context);
				selectedTitle.setText(context.getResources().getString(R.string.card_guess_mix_start_announce));
				selectedCountdownLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				endAnnounceLayout.setVisibility(View.GONE);
				startAnnounceTimer(context);
				// Stops the guess timer this card stored, because the guessing phase has ended.
				cancelTimer();
			} else if ((brief.getAnswer() != null && (brief.getAnswer() == null || brief.getAnswer().length != 0)) 
					|| AccountManager.getPushManager(context).getRightAnswer(itemId) != null) {
				
				// Reached when the brief carries a non-empty answer or the push manager holds the
				// right answer for this item; the result layout replaces the countdowns.
				selectedAnnounceLayout.setVisibility(View.GONE);
				resultIcon.setVisibility(View.VISIBLE);
				endAnnounceLayout.setVisibility(View.GONE);
				selectedCountdownLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.VISIBLE);
				
				// The result counts as right if the brief's answer matches the selection locally
				// or if the push manager marks the item as answered correctly.
				if (isAnswerCorrect() || AccountManager.getPushManager(context).isAnswerCorrect(itemId)) {
					imageLoader.loadImage(brief.getOverSelectedRightUrl(), image);
					resultIcon.setImageResource(R.drawable.card_result_icon_right);
					pointsText.setVisibility(View.VISIBLE);
					pointsText.setText("+" + point);
					resultTitle.setText(context.getString(R.string.card_guess_mix_guess_right));
					resultSubtitle.setText(context.getString(R.string.card_guess_mix_right_subtitle));
				} else {
					// On a wrong answer pointsText is not set here; on a recycled view it was
					// hidden at the start of this method.
					imageLoader.loadImage(brief.getOverSelectedWrongUrl(), image);
					resultIcon.setImageResource(R.drawable.card_result_icon_wrong);
					resultTitle.setText(context.getString(R.string.card_guess_mix_guess_wrong));
					resultSubtitle.setText(context.getString(R.string.card_guess_mix_wrong_subtitle));
				}
			} else {
				// Announcing is over but no answer is known yet, so the card shows the choice and
				// the end-announce notice, with no countdown.
				imageLoader.loadImage(brief.getEndAnnounceSelectedUrl(), image);
				selectedAnnounceLayout.setVisibility(View.VISIBLE);
				resultIcon.setVisibility(View.GONE);
				showSelection(context);
				endAnnounceLayout.setVisibility(View.VISIBLE);
				selectedCountdownLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.GONE);
			}
		}
			
		return child;
	}


	/**
	 * Returns this card type's icon resource, whatever state the card is in.
	 */
	@Override
	protected int updateState() {
		return R.drawable.card_icon_guess_mix;
	}

	@Override
	public CardType getType() {
		return CardType.GUESS_MIX;
	}
}
