/*
 * Drives a guess-the-answer card through scratch, reveal and flip. render loads the stored vote
 * and revealed flag from the VoteCache, and the front offers a scratch layer while the card is
 * unrevealed. onScratched records the reveal and posts a ResultRevealTask two seconds later. That
 * task flips at once if vote results are cached, or sets waitingForResult so AnswerLoadCallback
 * flips when the request from createBack returns. After the flip, onFlipEnd animates the back's
 * bars.
 */
package net.prireno.hrmestv.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.GuessAnswerBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.OnScratchListener;
import net.prireno.hrmestv.view.ScratchFrameLayout;
import net.prireno.hrmestv.view.ScratchState;
import net.prireno.hrmestv.view.TextProgressBar;

public class GuessAnswerView extends FlipCard implements OnScratchListener {

    private static final int[] choiceViewIds = {
            R.id.scratch_card_guess_answer_choice_1, R.id.scratch_card_guess_answer_choice_2,
            R.id.scratch_card_guess_answer_choice_3, R.id.scratch_card_guess_answer_choice_4
    };

    private GuessAnswerBrief answerBrief;

    /**
     * Index of the user's stored vote, or -1 when none; any value outside the choice list counts
     * as no vote.
     */
    private int selectedIndex;
    /**
     * True once the answer is scratched: read from hasSecondVote on render, or set by onScratched.
     */
    private boolean revealed;

    /**
     * Pending ResultRevealTask posted on the container, kept so render can remove it.
     */
    Runnable revealTask;
    /**
     * Set by ResultRevealTask when no results are cached yet; AnswerLoadCallback then starts the
     * flip.
     */
    boolean waitingForResult;
    /**
     * In-flight vote-result request; while it is non-null, createBack sends no other.
     */
    com.android.volley.Request<?> pendingRequest;

    /**
     * Back-side progress bars in choice order, rebuilt by each createBack and read by updateBars
     * and onFlipEnd.
     */
    private List<TextProgressBar> choiceBars;

    public GuessAnswerView(Info info, String id) {
        super(info, id);

        answerBrief = (GuessAnswerBrief) info.getBrief();
        choiceBars = new ArrayList<TextProgressBar>();
    }

    /**
     * Every bar is scaled to the largest share, so the leading choice fills its bar. For example,
     * 60/30/10 gives a max of 60 and bars at full, half and one sixth.
     */
    void updateBars(Map<String, Long> timestamps) {
        int[] choiceVotes = AppUtils.calculatePercentages(timestamps, answerBrief.getChoices());
        int maxVote = 0;
        for (int vote : choiceVotes) {
            maxVote = Math.max(maxVote, vote);
        }
        for (int i = 0; i < choiceBars.size(); ++i) {
            choiceBars.get(i).setMax(maxVote);
            choiceBars.get(i).setProgress(choiceVotes[i]);
        }
    }

    @Override
    public void onScratched(ScratchFrameLayout scratchLayout) {
        // Called once the scratch layer is cleared: the end background shows right or wrong, and
        // setSecondVote saves the reveal so later renders start revealed.
        boolean correct = selectedIndex == answerBrief.getAnswer();
        scratchLayout.setBackgroundResource(correct ? R.drawable.scratch_end : R.drawable.scratch_end_wrong);
        revealed = true;

        VoteCache voteCache = AccountManager.getLocationManager(scratchLayout.getContext());
        voteCache.setSecondVote(info.getId());
        refreshBackground();

        // Flip after a two-second pause; the task is kept so a rebind can cancel it.
        revealTask = new ResultRevealTask(this);
        container.postDelayed(revealTask, 2000);
    }

    @Override
    public View render(Context context, View convertView, ViewGroup parent) {
        // Fields are refreshed from the cache on each bind, and waitingForResult is cleared so a
        // late result does not flip this bind on its own.
        Integer choice = AccountManager.getLocationManager(context).getVoteChoice(info.getId());
        selectedIndex = (choice != null) ? choice : -1;
        revealed = AccountManager.getLocationManager(context).hasSecondVote(info.getId());
        waitingForResult = false;

        View v = super.render(context, convertView, parent);
        // Drop a reveal posted before this bind so it cannot flip the card later.
        if (revealTask != null) {
            container.removeCallbacks(revealTask);
            revealTask = null;
        }
        return v;
    }

    @Override
    public boolean isReady() {
        // Ready once the front is hidden, which createFront does for a revealed card.
        return front != null && front.getVisibility() == View.GONE;
    }

    @Override
    protected View createFront(Context context, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v =  LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_guess_answer_front, parent, false);
        }

        if (revealed) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            TextView title = (TextView) v.findViewById(R.id.scratch_card_title);
            // Two title lines with fewer than four choices, one line with four.
            title.setMaxLines(answerBrief.getChoices().size() < 4 ? 2 : 1);
            title.setText(answerBrief.getTitle());

            TextView choice = (TextView) v.findViewById(R.id.scratch_card_guess_answer_choice);
            if (selectedIndex >= 0 && selectedIndex < answerBrief.getChoices().size()) {
                choice.setVisibility(View.VISIBLE);

                choice.setText(answerBrief.getChoicesText().get(selectedIndex));
            } else {
                choice.setVisibility(View.GONE);
            }

            TextView text = (TextView) v.findViewById(R.id.scratch_card_text);
            text.setText(answerBrief.getChoicesText().get(answerBrief.getAnswer()));

            ScratchFrameLayout scratchLayout = (ScratchFrameLayout) v.findViewById(
                    R.id.scratch_card_layout);
            // Scratching is allowed only while title is null; otherwise the layer stays fixed and
            // no listener is set. The background is cleared because onScratched sets one that a
            // reused view would keep.
            if (this.title == null) {
                scratchLayout.setState(ScratchState.SCRATCHABLE);
                scratchLayout.setOnScratchListener(this);
                // Reset background.
                scratchLayout.setBackgroundColor(0);
            } else {
                scratchLayout.setState(ScratchState.NON_SCRATCHABLE);
            }
        }
        return v;
    }

    @Override
    protected int updateState() {
        // Order matters: an invalid or missing vote gives the initial icon before revealed is
        // checked, so an unvoted card never shows right or wrong.
        if (selectedIndex < 0 || selectedIndex >= answerBrief.getChoices().size()) {
            return R.drawable.scratch_info_init;
        } else if (!revealed) {
            return R.drawable.scratch_info_tip_answered;
        } else if (selectedIndex == answerBrief.getAnswer()) {
            return R.drawable.scratch_info_answer_right;
        } else {
            return R.drawable.scratch_info_answer_wrong;
        }
    }

    @Override
    protected View createBack(Context context, View convertView, ViewGroup parent) {
        View v =  convertView;
        if (v == null) {
            v =  LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_guess_answer_back, parent, false);
        }
        // The back is shown only after a reveal, but its bars are filled either way.
        v.setVisibility(revealed ? View.VISIBLE : View.GONE);

        TextView title = (TextView) v.findViewById(R.id.scratch_card_title);
        title.setMaxLines(answerBrief.getChoices().size() < 4 ? 2 : 1);
        title.setText(answerBrief.getTitle());

        choiceBars.clear();
        for (int i = 0; i < choiceViewIds.length; ++i) {
            View choiceView = v.findViewById(choiceViewIds[i]);
            if (i < answerBrief.getChoices().size()) {
                choiceView.setVisibility(View.VISIBLE);

                TextView choiceText = (TextView) choiceView.findViewById(R.id.text);
                choiceText.setText(answerBrief.getChoicesAbbr() != null ?
                        answerBrief.getChoicesAbbr().get(i) : answerBrief.getChoicesText().get(i));

                TextProgressBar bar = (TextProgressBar) choiceView.findViewById(R.id.progress_bar);
                // A reused bar may still run the animator that onFlipEnd stored in its tag;
                // cancelling it stops it from overwriting the new value.
                if (bar.getTag() != null) {
                    ((Animator) bar.getTag()).cancel();
                    bar.setTag(null);
                }
                choiceBars.add(bar);

                choiceView.setSelected(i == selectedIndex);
                choiceView.setActivated(i == answerBrief.getAnswer());
            } else {
                choiceView.setVisibility(View.GONE);
            }
        }

        VoteCache voteCache = AccountManager.getLocationManager(context);
        Map<String, Long> t = voteCache.getTimestamps(info.getId());
        // Bars are drawn from the cache now; a fresh result is requested when nothing is cached or
        // the card is revealed, unless one is in flight.
        updateBars(t);
        if (t == null || revealed) {
            if (pendingRequest == null) {
                pendingRequest = ApiClient.getInstance(context).getVoteResult(
                        info.getId(),
                        new AnswerLoadCallback(this, voteCache, revealed));
            }
        }
        return v;
    }

    @Override
    protected int scheduleNotify() {
        // Maps the state icon to a color: right, wrong and no vote get their own, and
        // answered-but-unrevealed falls back to the superclass value.
        switch (updateState()) {
            case R.drawable.scratch_info_answer_right:
                return R.color.answer_correct;

            case R.drawable.scratch_info_answer_wrong:
                return R.color.answer_wrong;

            case R.drawable.scratch_info_init:
                return R.color.anwser_tip;
        }
        return super.scheduleNotify();
    }

    @Override
    protected void addPlaceholderIcon() {
        // A card with no title gets the invalid-card layout instead of the default placeholder.
        if (this.title == null) {
            LayoutInflater.from(container.getContext()).inflate(
                    R.layout.scratch_card_invalid, container);
        } else {
            super.addPlaceholderIcon();
        }
    }

    @Override
    public CardType getType() {
        return CardType.GUESS_ANSWER;
    }

    @Override
    protected void onFlipEnd() {
        // Each bar animates from 0 to its value over a time scaled by its share of the max. With a
        // max duration of 600 ms, values 60 and 30 with max 60 take 600 and 300 ms, and a max of 0
        // gives zero duration.
        Context context = container.getContext();
        Map<String, Long> t = AccountManager.getLocationManager(context).getTimestamps(info.getId());

        int[] choiceVotes = AppUtils.calculatePercentages(t, answerBrief.getChoices());
        int maxVote = 0;
        for (int vote : choiceVotes) {
            maxVote = Math.max(maxVote, vote);
        }
        for (int i = 0; i < choiceBars.size(); ++i) {
            TextProgressBar bar = choiceBars.get(i);
            bar.setMax(maxVote);

            ValueAnimator anim = ValueAnimator.ofFloat(0, choiceVotes[i]);
            // Multiplying before dividing keeps small shares from truncating to 0, as 600 * 30 /
            // 60 gives 300 where 30 / 60 alone would give 0.
            anim.setDuration(maxVote > 0 ? context.getResources().getInteger(
                    R.integer.result_animation_max_duration) * choiceVotes[i] / maxVote : 0);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(new BarAnimationListener(this, bar));
            anim.start();

            bar.setTag(anim);
        }
    }
}
