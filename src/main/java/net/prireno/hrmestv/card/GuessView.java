/*
 * Runs a guess card whose vote is sent to the server. A tap on a choice marks it and freezes all
 * choices, and a ChoiceRevealTask shows the result panel a second later. Its continue button hides
 * the panel and makes choices tappable again, while submitGuess sends the vote and
 * GuessSubmitCallback flips the card on success. render rebuilds the answered flag and selection
 * from the VoteCache, and lockAnswer shuts the card, dropping an unsent choice.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.ReadyListener;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.GuessBrief;
import net.prireno.hrmestv.network.ApiClient;

public class GuessView extends FlipCard implements View.OnClickListener {

    private static final int[] choiceViewIds = {
            R.id.scratch_card_guess_answer_choice_1, R.id.scratch_card_guess_answer_choice_2,
            R.id.scratch_card_guess_answer_choice_3, R.id.scratch_card_guess_answer_choice_4
    };

    GuessBrief brief;

    /**
     * Chosen choice index, -1 when none; submitGuess needs it inside the choice list.
     */
    int selectedIndex;
    /**
     * True once a vote is stored for the answer id; the front then hides and the back shows.
     */
    boolean answered;
    /**
     * Set by lockAnswer; it disables choices and keeps ChoiceRevealTask from showing the panel.
     */
    boolean locked;

    private List<View> choiceViews;
    TextView resultText;
    View resultPanel;
    View submitButton;
    View infoButton;

    /**
     * In-flight vote request, cleared by GuessSubmitCallback.onFinish; while set, render keeps the
     * panel up with its buttons disabled.
     */
    com.android.volley.Request<?> pendingRequest;

    public GuessView(Info info, String id) {
        super(info, id);

        brief = (GuessBrief) info.getBrief();
        selectedIndex = -1;
        choiceViews = new ArrayList<View>();
    }

    private void selectChoice(View v) {
        // Every choice becomes unclickable, the picked one included, until the continue button or
        // a rebind re-enables them.
        for (int i = 0; i < choiceViews.size(); ++i) {
            View choiceView = choiceViews.get(i);
            if (choiceView == v) {
                choiceView.setSelected(true);
                selectedIndex = i;
            } else {
                choiceView.setSelected(false);
            }
            choiceView.setClickable(false);
        }
        resultPanel.postDelayed(new ChoiceRevealTask(this), 1000);
    }

    private void setChoicesClickable(boolean clickable) {
        for (View choiceView : choiceViews) {
            choiceView.setClickable(clickable);
        }
    }

    /**
     * Both buttons stay disabled until the callback's onError re-enables them or the card flips.
     */
    public void submitGuess(View v, ReadyListener listener) {
        final Context context = v.getContext();
        submitButton.setEnabled(false);
        infoButton.setEnabled(false);
        pendingRequest = ApiClient.getInstance(context).vote(
                AccountManager.getUserSession(context), brief.getAnswerId(),
                brief.getChoices().get(selectedIndex),
                new GuessSubmitCallback(this, context, context, listener));
    }

    @Override
    public View render(Context context, View convertView, ViewGroup parent) {
        // answered and selectedIndex come from the stored vote; with no vote the in-memory
        // selection is kept.
        Integer choice = AccountManager.getLocationManager(context).getVoteChoice(brief.getAnswerId());
        answered = (choice != null);
        if (answered) {
            selectedIndex = choice;
        }

        View v = super.render(context, convertView, parent);

        // The panel is inflated once per container and reused on rebinds; it is inserted before
        // the last two children.
        resultPanel = container.findViewById(R.id.result_panel);
        if (resultPanel == null) {
            resultPanel = LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_guess_result_panel, container, false);
            container.addView(resultPanel, container.getChildCount() - 2);
        }

        submitButton  = resultPanel.findViewById(R.id.scratch_card_guess_continue);
        submitButton.setOnClickListener(this);
        infoButton = resultPanel.findViewById(R.id.scratch_card_guess_head);
        infoButton.setTag(this);
        infoButton.setOnClickListener((View.OnClickListener) context);

        // A request still in flight keeps the panel visible with its buttons off.
        if (pendingRequest != null) {
            resultPanel.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            infoButton.setEnabled(false);
        } else {
            resultPanel.setVisibility(View.GONE);
        }
        // Choices are tappable only when the card is unlocked, no request is pending and title is
        // null.
        setChoicesClickable(!locked && pendingRequest == null && this.title == null);
        return v;
    }

    @Override
    protected View createFront(Context context, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v =  LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_guess_front, parent, false);
        }
        if (answered) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);

            TextView title = (TextView) v.findViewById(R.id.scratch_card_title);
            title.setMaxLines(brief.getChoices().size() < 4 ? 2 : 1);
            title.setText(brief.getTitle());

            // choiceViews is rebuilt only for an unanswered card; an answered card keeps the list
            // from an earlier bind.
            choiceViews.clear();
            for (int i = 0; i < choiceViewIds.length; ++i) {
                View choiceView = v.findViewById(choiceViewIds[i]);
                if (i < brief.getChoices().size()) {
                    choiceView.setVisibility(View.VISIBLE);
                    ((TextView) choiceView).setText(brief.getChoicesText().get(i));
                    choiceView.setOnClickListener(this);
                    choiceView.setSelected(selectedIndex == i);
                    choiceView.setEnabled(!locked);
                    choiceViews.add(choiceView);
                } else {
                    choiceView.setVisibility(View.GONE);
                }
            }
        }
        return v;
    }

    @Override
    protected int updateState() {
        // Only an unanswered locked card gets the initial icon; open or answered cards show the
        // answered tip.
        if (!answered && locked) {
            return R.drawable.scratch_info_init;
        }
        return R.drawable.scratch_info_tip_answered;
    }

    @Override
    protected View createBack(Context context, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v =  LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_guess_back, parent, false);
        }
        v.setVisibility(answered ? View.VISIBLE : View.GONE);

        TextView title = (TextView) v.findViewById(R.id.scratch_card_title);
        title.setMaxLines(brief.getChoices().size() < 4 ? 2 : 1);
        title.setText(brief.getTitle());

        // resultText is kept so GuessSubmitCallback can fill it in before flipping.
        resultText = (TextView) v.findViewById(R.id.scratch_card_guess_answer_choice);
        if (selectedIndex >= 0 && selectedIndex < brief.getChoices().size()) {
            resultText.setVisibility(View.VISIBLE);
            resultText.setText(brief.getChoicesText().get(selectedIndex));
        } else {
            resultText.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    protected int scheduleNotify() {
        if (updateState() == R.drawable.scratch_info_init) {
            return R.color.anwser_tip;
        }
        return super.scheduleNotify();
    }

    @Override
    protected void addPlaceholderIcon() {
        if (this.title == null) {
            LayoutInflater.from(container.getContext()).inflate(
                    R.layout.scratch_card_empty, container);
        } else {
            super.addPlaceholderIcon();
        }
    }

    @Override
    public CardType getType() {
        return CardType.GUESS;
    }

    @Override
    protected void onFlipMidway() {
        resultPanel.setVisibility(View.GONE);
    }

    public String getAnswerId() {
        return brief.getAnswerId();
    }

    /**
     * Locks the card. An unanswered card loses its selection and has any pending vote request
     * canceled, while an answered card keeps both.
     */
    public void lockAnswer() {
        locked = true;
        if (!answered) {
            selectedIndex =-1;
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Continue dismisses the panel and frees the choices for another pick; a tap on a choice
        // selects it.
        switch (v.getId()) {
            case R.id.scratch_card_guess_continue:
                resultPanel.setVisibility(View.GONE);
                setChoicesClickable(true);
                break;

            case R.id.scratch_card_guess_answer_choice_1:
            case R.id.scratch_card_guess_answer_choice_2:
            case R.id.scratch_card_guess_answer_choice_3:
            case R.id.scratch_card_guess_answer_choice_4:
                selectChoice(v);
                break;
        }
    }
}
