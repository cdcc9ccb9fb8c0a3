/*
 * Builds one duel from a template. The user picks one of the template's first two answers and
 * enters a creator cost and a competitor cost. The submit button becomes selected only when both
 * costs are valid and an answer is chosen. The template is looked up in TopicManager by the
 * templateId extra and fills the description, images, deadline and cost hint. Submitting opens
 * DuelPopupActivity with the chosen values for request code 5, and a RESULT_OK from it closes this
 * screen.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.cache.TopicManager;
import net.prireno.hrmestv.model.net.AnswerResponse;
import net.prireno.hrmestv.model.net.TemplateResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;
import net.prireno.hrmestv.view.ResponsiveScrollView;
import net.prireno.hrmestv.view.RoundQiniuNetworkImageView;

public class CreateDuelInstanceActivity extends BottomBarActivity implements
        View.OnClickListener {
	
	TemplateResponse template;
	private View competitorAnswerView;
	private View creatorAnswerView;
	EditText competitorCostInput;
	TextView competitorCostLabel;
	/**
	 * The two cost flags and answerChosen are combined only in updateSubmitState, and none of them
	 * changes the button until that method runs.
	 */
	boolean competitorCostValid;
	EditText creatorCostInput;
	TextView creatorCostLabel;
	boolean creatorCostValid;
	TextView footerText;

    private TextView statusText;
    private View submitButton;
    private ApiClient apiClient;

    private boolean answerChosen;

    /**
     * DuelAmountWatcher watches the creator cost input and DuelCostWatcher the competitor cost
     * input; both receive this activity.
     */
    private TextWatcher creatorCostWatcher = new DuelAmountWatcher(this);
    private TextWatcher competitorCostWatcher = new DuelCostWatcher(this);

    /**
     * Returns 0 below the minimum, 1 above the maximum and 2 inside the range, with both bounds
     * included. The creator's maximum is the session's total score, while the competitor's range
     * comes from the template. For example, with a competitor minimum of 10 and maximum of 100, a
     * cost of 5 gives 0, 100 gives 2 and 150 gives 1.
     */
    final int checkCost(boolean creator, long cost) {
        int result = 0;
        if (creator) {
            if (cost < template.getCost().getCreatorMinCost()) {
                result = 0;
            } else if (cost > AccountManager.getUserSession(this).getTotalScore()) {
                result = 1;
            } else {
                result = 2;
            }
        } else {
            if (cost < template.getCost().getCompetitorMinCost()) {
                result = 0;
            } else if (cost > template.getCost().getCompetitorMaxCost()) {
                result = 1;
            } else {
                result = 2;
            }
        }
        return result;
    }

    @Override
    protected void handleError(int messageId) {
    }

    private void startDuelPopup() {
        // The selected state set by updateSubmitState acts as the enabled flag, so taps before
        // every input is valid do nothing.
        if (submitButton.isSelected()) {
            Intent intent = new Intent(this, DuelPopupActivity.class);
            intent.putExtra(DuelPopupActivity.EXTRA_QUEST_METHOD, DuelPopupActivity.VALUE_CREATE_DUEL);
            intent.putExtra(DuelPopupActivity.EXTRA_TEMPLATE_ID, template.getId());
            intent.putExtra(DuelPopupActivity.EXTRA_CREATOR_COST, Integer.parseInt(creatorCostInput.getText().toString()));
            intent.putExtra(DuelPopupActivity.EXTRA_COMPETITOR_COST, Integer.parseInt(competitorCostInput.getText().toString()));
            // The creator's answer is answer 0 when the creator marker is visible and answer 1
            // otherwise; the same choice picks the description on the next line.
            intent.putExtra(DuelPopupActivity.EXTRA_CREATOR_ANSWER_ID, (creatorAnswerView.getVisibility() == View.VISIBLE ? template.getAnswers().get(0).getId() : template.getAnswers().get(1).getId()));
            intent.putExtra(DuelPopupActivity.EXTRA_CREATOR_DESCRIPTION, (creatorAnswerView.getVisibility() == View.VISIBLE ? template.getAnswers().get(0).getDescription() : template.getAnswers().get(1).getDescription()));
            // Request code 5 is matched in onActivityResult, which closes this activity only when
            // the popup returns RESULT_OK.
            startActivityForResult(intent, 5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 5) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.creator_answer_view:
                selectAnswer(true);
                break;
            case R.id.competitor_answer_view:
                selectAnswer(false);
                break;
            case R.id.create_duel_button:
                startDuelPopup();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which follows at once.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.create_duel_instance);

        apiClient = ApiClient.getInstance(this);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.creator_answer_view).setOnClickListener(this);
        findViewById(R.id.competitor_answer_view).setOnClickListener(this);
        submitButton = findViewById(R.id.create_duel_button);
        submitButton.setOnClickListener(this);
        creatorAnswerView = findViewById(R.id.creator_answer_selected);
        competitorAnswerView = findViewById(R.id.competitor_answer_selected);

        TextView description = (TextView) findViewById(R.id.description);
        statusText = (TextView) findViewById(R.id.status_text);
        statusText.setText(getString(R.string.text_duel_status_default));
        QiniuNetworkImageView channelIcon = (QiniuNetworkImageView) findViewById(R.id.channel_icon);
        TextView deadline = (TextView) findViewById(R.id.deadline_text);
        QiniuNetworkImageView background = (QiniuNetworkImageView) findViewById(R.id.background);
        RoundQiniuNetworkImageView creatorAnswerIcon = (RoundQiniuNetworkImageView) findViewById(R.id.creator_answer_icon);
        TextView creatorAnswerName = (TextView) findViewById(R.id.creator_answer_name);
        RoundQiniuNetworkImageView competitorAnswerIcon = (RoundQiniuNetworkImageView) findViewById(R.id.competitor_answer_icon);
        TextView competitorAnswerName = (TextView) findViewById(R.id.competitor_answer_name);
        creatorCostInput = (EditText) findViewById(R.id.creator_cost_input);
        creatorCostLabel = (TextView) findViewById(R.id.creator_cost_label);
        competitorCostInput = (EditText) findViewById(R.id.competitor_cost_input);
        competitorCostLabel = (TextView) findViewById(R.id.competitor_cost_label);
        creatorCostInput.addTextChangedListener(creatorCostWatcher);
        competitorCostInput.addTextChangedListener(competitorCostWatcher);
        footerText = (TextView) findViewById(R.id.duel_rule);

        String templateId = getIntent().getStringExtra("templateId");
        // Without the extra, template stays null and only the status text, listeners and watchers
        // are set up.
        if (templateId != null) {
            template = TopicManager.getInstance(this).getTemplatesById().get(templateId);
            description.setText(template.getDescription());
            apiClient.loadImage(template.getChannel().getIcon(), channelIcon);
            deadline.setText(AppUtils.formatTimestamp(template.getDeadline().getAccept()));
            // The competitor hint shows the template's competitor minimum and maximum cost through
            // the hint_cost_minmax format string.
            competitorCostInput.setHint(String.format(
                    getString(R.string.hint_cost_minmax),
                    String.valueOf(template.getCost().getCompetitorMinCost()),
                    String.valueOf(template.getCost().getCompetitorMaxCost())));

            apiClient.loadImage(template.getBgPic(), background);
            // Only the first two answers are displayed: index 0 on the creator side and index 1 on
            // the competitor side. Any further answers are skipped.
            for (int i = 0; i < template.getAnswers().size(); i++) {
                if (i == 0) {
                    apiClient.loadImage(template.getAnswers().get(i).getIcon(), creatorAnswerIcon);
                    creatorAnswerName.setText(template.getAnswers().get(i).getName());
                } else if (i == 1) {
                    apiClient.loadImage(template.getAnswers().get(i).getIcon(), competitorAnswerIcon);
                    competitorAnswerName.setText(template.getAnswers().get(i).getName());
                }
            }
        }

        ResponsiveScrollView scrollView = (ResponsiveScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollListener(new CreateDuelInstanceListener(this));
    }

    private void selectAnswer(boolean creatorAnswer) {
        if (creatorAnswer) {
            creatorAnswerView.setVisibility(View.VISIBLE);
            competitorAnswerView.setVisibility(View.INVISIBLE);
        } else {
            competitorAnswerView.setVisibility(View.VISIBLE);
            creatorAnswerView.setVisibility(View.INVISIBLE);
        }

        // After either branch one marker is VISIBLE and the other INVISIBLE, so the status text
        // always changes to the selected message here.
        if (creatorAnswerView.getVisibility() != competitorAnswerView.getVisibility()) {
            statusText.setText(getString(R.string.text_duel_status_selected));
        }

        answerChosen = true;
        updateSubmitState();
    }

    final void updateSubmitState() {
        // The button's selected state is the single gate that startDuelPopup checks.
        submitButton.setSelected(competitorCostValid && creatorCostValid && answerChosen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score request runs only for a logged-in session; checkCost reads the creator's upper
        // limit from that session's total score.
        if (AccountManager.getUserSession(this).isLoggedIn())
            ApiClient.getInstance(this).getScore(
                    AccountManager.getUserSession(this).getUsername(),
                    new ScoreCallback(this, this));
    }
}
