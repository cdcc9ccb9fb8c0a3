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
import net.prireno.hrmestv.ReadyListener;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.VoteBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.TextProgressBar;

/**
 * Renders a poll card with a front side of up to four choices and a back side of result bars.
 * render reads any stored choice first, so a voted card shows the back. Picking a choice locks the
 * choices, and after a delay a bar with submit and result buttons appears. submitVote then sends
 * the vote. The back shows cached counts at once and starts a fetch through VoteCallback.
 * onFlipEnd animates each bar toward its share.
 */
public class VoteItemView extends FlipCard implements View.OnClickListener {

    /**
     * Only four choice slots exist in the layouts, so choices past the fourth are never shown.
     */
    private static final int[] choiceIds = new int[] { R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4 };

    private VoteBrief brief;

    /**
     * selectedIndex is -1 until a choice is picked or restored from the stored vote.
     */
    int selectedIndex;
    boolean hasVoted;

    /**
     * loadRequest is non-null while a result fetch is in flight, so createBack starts at most one
     * at a time.
     */
    com.android.volley.Request<?> loadRequest;
    /**
     * While non-null, render keeps the vote bar visible with its buttons disabled.
     */
    com.android.volley.Request<?> voteRequest;

    private List<View> choiceViews;
    private List<View> resultViews;
    private List<TextProgressBar> progressBars;

    View voteContainer;
    View submitButton;
    View resultButton;

    public VoteItemView(Info info, String userText) {
        super(info, userText);
        brief = (VoteBrief) info.getBrief();
        selectedIndex = -1;

        choiceViews = new ArrayList<View>();
        resultViews = new ArrayList<View>();
        progressBars = new ArrayList<TextProgressBar>();
    }

    private void selectChoice(View view) {
        for (int i = 0; i < choiceViews.size(); i++) {
            View choice = choiceViews.get(i);
            // resultViews.get(i) assumes the back was built with at least as many rows as the
            // front has choices.
            View result = resultViews.get(i);
            if (choice == view) {
                choice.setSelected(true);
                result.setSelected(true);
                selectedIndex = i;
            } else {
                choice.setSelected(false);
                result.setSelected(false);
            }
            // Every choice is locked, including the picked one, until button_close re-enables
            // them.
            choice.setClickable(false);
        }
        // After one second ResetVoteRunnable shows the vote bar, but only if the card still owns
        // the container.
        voteContainer.postDelayed(new ResetVoteRunnable(this), 1000);
    }

    void showResults(Map<String, Long> results) {
        // Bars are scaled to the largest share rather than to 100. Example: shares {50, 30, 20}
        // give max 50, so the first bar is full and the second is 60% full.
        int[] percentages = AppUtils.calculatePercentages(results, brief.getChoices());

        int total = 0;
        for (int i : percentages) {
            total = Math.max(total, i);
        }

        for (int i = 0; i < progressBars.size(); i++) {
            progressBars.get(i).setMax(total);
            progressBars.get(i).setProgress(percentages[i]);
        }
    }

    private void setChoicesClickable(boolean clickable) {
        for (View view : choiceViews) {
            view.setClickable(clickable);
        }
    }

    public void submitVote(View postButton, ReadyListener postView) {
        Context context = postButton.getContext();
        submitButton.setEnabled(false);
        resultButton.setEnabled(false);

        // selectedIndex must point to a real choice by now; with -1 the list get throws
        // IndexOutOfBoundsException.
        voteRequest = ApiClient.getInstance(context).vote(AccountManager.getUserSession(context),
                info.getId(), brief.getChoices().get(selectedIndex),
                new VoteTask(this, context, context, postView));
    }

    @Override
    public View render(Context context, View content, ViewGroup container) {
        // hasVoted and selectedIndex are set before super.render runs, since createFront and
        // createBack read them.
        Integer choice = AccountManager.getLocationManager(context).getChoice(info.getId());
        hasVoted = choice != null;
        if (hasVoted) {
            selectedIndex = choice;
        }

        View card = super.render(context, content, container);

        // A recycled container already holds vote_view, so it is inflated only the first time.
        voteContainer = this.container.findViewById(R.id.vote_view);
        if (voteContainer == null) {
            voteContainer = LayoutInflater.from(context).inflate(R.layout.framework_card_vote_view,
                    this.container, false);
            // Inserted before the container's last child.
            this.container.addView(voteContainer, this.container.getChildCount() - 1);
        }

        // button_close is handled by this card's onClick. The result button below goes to the
        // context with the card as its tag.
        submitButton = voteContainer.findViewById(R.id.button_close);
        submitButton.setOnClickListener(this);

        resultButton = voteContainer.findViewById(R.id.button_view_result);
        resultButton.setTag(this);
        resultButton.setOnClickListener((View.OnClickListener) context);

        if (voteRequest != null) {
            voteContainer.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            resultButton.setEnabled(false);
        } else {
            voteContainer.setVisibility(View.GONE);
        }

        // Choices accept taps only with no vote in flight and no user text title.
        setChoicesClickable(voteRequest == null && title == null);

        return card;
    }

    @Override
    public boolean isReady() {
        // Ready once the front exists and is hidden, meaning the card shows its results.
        return front != null && front.getVisibility() == View.GONE;
    }

    @Override
    protected View createFront(Context context, View content, ViewGroup container) {
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_vote_front,
                    container, false);
        }

        if (hasVoted) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            TextView titleView = (TextView) content.findViewById(R.id.title);
            // Fewer than four choices leave room for a two-line title. Four choices allow one
            // line.
            titleView.setMaxLines(brief.getChoices().size() < 4 ? 2 : 1);
            titleView.setText(brief.getTitle());

            // choiceViews is rebuilt on each bind, so it holds only the current view's visible
            // choices.
            choiceViews.clear();
            for (int i = 0; i < choiceIds.length; i++) {
                View choiceView = content.findViewById(choiceIds[i]);
                if (i < brief.getChoices().size()) {
                    choiceView.setVisibility(View.VISIBLE);

                    ((TextView) choiceView).setText(brief.getChoicesText().get(i));
                    choiceView.setOnClickListener(this);
                    choiceView.setSelected(selectedIndex == i);
                    choiceViews.add(choiceView);
                } else {
                    choiceView.setVisibility(View.GONE);
                }
            }
        }

        return content;
    }

    @Override
    protected int updateState() {
        // Always returns an icon, so render never hides this card's footer.
        return R.drawable.ic_section_handle_small;
    }

    @Override
    protected View createBack(Context context, View content, ViewGroup container) {
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_vote_back,
                    container, false);
        }

        // The back is visible only after a vote.
        content.setVisibility(hasVoted ? View.VISIBLE : View.GONE);
        TextView titleView = (TextView) content.findViewById(R.id.title);
        titleView.setMaxLines(brief.getChoices().size() < 4 ? 2 : 1);
        titleView.setText(brief.getTitle());

        resultViews.clear();
        progressBars.clear();
        for (int i = 0; i < choiceIds.length; i++) {
            final View choiceView = content.findViewById(choiceIds[i]);
            if (i < brief.getChoices().size()) {
                choiceView.setVisibility(View.VISIBLE);

                // Abbreviations are used when the brief has them, otherwise the full choice texts.
                List<String> choices = brief.getChoicesAbbr() != null ? brief.getChoicesAbbr()
                        : brief.getChoicesText();
                ((TextView) choiceView.findViewById(R.id.choice_text)).setText(choices.get(i));

                TextProgressBar progressBar = (TextProgressBar) choiceView
                        .findViewById(R.id.count_progress);
                // A recycled bar may still hold the animator from an earlier onFlipEnd. It is
                // cancelled so it stops driving a bar that now shows other data.
                if (progressBar.getTag() != null) {
                    Animator anim = (Animator) progressBar.getTag();
                    anim.cancel();
                    progressBar.setTag(null);
                }

                progressBars.add(progressBar);
                choiceView.setSelected(i == selectedIndex);
                resultViews.add(choiceView);
            } else {
                choiceView.setVisibility(View.GONE);
            }
        }

        // Cached counts are shown at once, then fresh counts are requested unless a fetch is
        // already running.
        if (hasVoted) {
            VoteCache cache = AccountManager.getLocationManager(context);
            showResults(cache.getTimestamps(info.getId()));
            if (loadRequest == null) {
                loadRequest = ApiClient.getInstance(context).getVoteResult(info.getId(),
                        new VoteCallback(this, cache));
            }
        } else {
            // With no vote, the bars are drawn from null counts.
            showResults(null);
        }

        return content;
    }

    @Override
    public CardType getType() {
        return CardType.VOTE;
    }

    @Override
    protected void onFlipMidway() {
        // Hides the vote bar at the halfway point of the flip.
        voteContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onFlipEnd() {
        Context context = container.getContext();
        Map<String, Long> timestamps = AccountManager.getLocationManager(context).getTimestamps(info.getId());
        int[] percentages = AppUtils.calculatePercentages(timestamps, brief.getChoices());

        int total = 0;
        for (int i : percentages) {
            total = Math.max(total, i);
        }

        for (int i = 0; i < progressBars.size(); i++) {
            TextProgressBar progressBar = progressBars.get(i);
            progressBar.setMax(total);

            // Each bar animates from 0 to its share over a time proportional to that share.
            // Example: with shares {60, 40}, the 60 bar takes the full vote_progress_duration and
            // the 40 bar takes two thirds of it. When every share is 0, the duration is 0.
            ValueAnimator anim = ValueAnimator.ofFloat(0, percentages[i]);
            anim.setDuration(total > 0 ?
                    context.getResources().getInteger(R.integer.vote_progress_duration) * percentages[i] / total :
                    0);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(new ProgressUpdateListener(this, progressBar));
            anim.start();
            // Kept in the tag so createBack can cancel it on a rebind.
            progressBar.setTag(anim);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping any of the four choices marks it as selected.
            case R.id.choice1:
            case R.id.choice2:
            case R.id.choice3:
            case R.id.choice4:
                selectChoice(view);
                break;
            // Dismisses the vote bar and unlocks the choices for another pick.
            case R.id.button_close:
                voteContainer.setVisibility(View.GONE);
                setChoicesClickable(true);
                break;
            default:
                break;
        }
    }

}
