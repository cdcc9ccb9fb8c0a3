/*
 * A popup that sends one duel request and shows how it ended. EXTRA_QUEST_METHOD picks the mode.
 * Change-state mode (modeValue 1) decodes the gzip "instance" extra and calls getDuelInstance with
 * the duel type. Create mode (modeValue 2) reads the template id, both costs, the answer id and
 * the description, then calls createDuel. sendRequest issues the call when the give-up button is
 * pressed, or again from the state-changed action. handleResponseError maps server codes to result
 * displays. Each display stores a number in the action button's tag, and onActionClicked reads it
 * to finish with a result or send again. Calls already issued are cancelled in onStop.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;

import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ProgressRequest;

public class DuelPopupActivity extends Activity implements View.OnClickListener {
    public static String EXTRA_TEMPLATE_ID = "templateId";
    public static String EXTRA_CREATOR_COST = "creatorCost";
    public static String EXTRA_COMPETITOR_COST = "competitorCost";
    public static String EXTRA_CREATOR_ANSWER_ID = "creatorAnswerId";
    public static String EXTRA_CREATOR_DESCRIPTION = "creatorDescription";
    /**
     * The value under this key is compared with VALUE_CHANGE_DUEL_STATE and VALUE_CREATE_DUEL to
     * set modeValue; any other value leaves modeValue at 0.
     */
    public static String EXTRA_QUEST_METHOD = "questMethod";
    public static String VALUE_CHANGE_DUEL_STATE = "changeDuelState";
    public static String VALUE_CREATE_DUEL = "createDuel";
    /**
     * In change-state mode this extra's value is passed unchanged as the type argument of
     * getDuelInstance.
     */
    public static String EXTRA_DUEL_TYPE = "duelType";
    public static String VALUE_ACCEPT = "accept";
    public static String VALUE_CHECK = "check";
    public static String VALUE_REFUND = "refund";
    public static String EXTRA_POSITION = "position";
    /**
     * While a handle is non-null, sendRequest does not issue that call again, so repeated taps do
     * not stack requests.
     */
    ProgressRequest<?> changeDuelStateCall;
    ProgressRequest<?> createDuelCall;
    ProgressBar progressBar;
    private ImageView statusIcon;
    private TextView costText;
    private TextView descriptionText;
    private TextView actionButton;
    private View loadingContainer;
    /**
     * 0 means no mode was recognised, 1 change-state, 2 create. With 0, sendRequest does nothing.
     */
    private int modeValue = 0;
    private InstanceResponse instance;
    private Intent intent;
    private String duelType;
    private String templateId;
    private int creatorCost;
    private int competitorCost;
    private String creatorAnswerId;

    /**
     * Tag 0 makes the action button finish with the original instance extra.
     */
    final void showCompletedState() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_completed);
        loadingContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.duel_popup_button_completed));
        actionButton.setTag(0);
        costText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.duel_popup_status_completed));
        descriptionText.setVisibility(View.VISIBLE);
    }

    private void showChangeState() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_state_changed);
        loadingContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.duel_popup_button_state_changed));
        // Tag 1 makes the action button send the request again instead of closing.
        actionButton.setTag(1);
        costText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.duel_popup_status_state_changed));
        descriptionText.setVisibility(View.VISIBLE);
    }

    private void showInsufficientBalance() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_insufficient_balance);
        loadingContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.duel_popup_button_completed));
        // Tag 2 makes the action button close with notEnoughBalance set to true.
        actionButton.setTag(2);
        costText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.duel_popup_insufficient_balance));
        descriptionText.setVisibility(View.VISIBLE);
    }

    private void showRejectedState() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_rejected);
        loadingContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.duel_popup_button_completed));
        actionButton.setTag(3);
        costText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.duel_popup_status_rejected));
        descriptionText.setVisibility(View.VISIBLE);
    }

    private void showDeclinedState() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_declined);
        loadingContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.duel_popup_button_completed));
        actionButton.setTag(4);
        costText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.duel_popup_status_declined));
        descriptionText.setVisibility(View.VISIBLE);
    }

    /**
     * giveUp only affects how the cost and description hide while loading. True (the retry from
     * tag 1) uses GONE so their space collapses; false (the give-up button) uses INVISIBLE so the
     * layout keeps its size.
     */
    private void sendRequest(boolean giveUp) {
        if (modeValue == 1) {
            if (changeDuelStateCall == null) {
                progressBar.setVisibility(View.VISIBLE);
                costText.setVisibility(giveUp ? View.GONE : View.INVISIBLE);
                descriptionText.setVisibility(giveUp ? View.GONE : View.INVISIBLE);
                changeDuelStateCall = ApiClient.getInstance(this)
                        .getDuelInstance(duelType, instance.getId(), new DuelPopupCallback(this));
            }
        } else if (modeValue == 2) {
            if (createDuelCall == null) {
                progressBar.setVisibility(View.VISIBLE);
                costText.setVisibility(giveUp ? View.GONE : View.INVISIBLE);
                descriptionText.setVisibility(giveUp ? View.GONE : View.INVISIBLE);
                createDuelCall = ApiClient.getInstance(this).createDuel(templateId, creatorAnswerId, creatorCost, competitorCost, new DuelPopupSecondaryCallback(this));
            }
        }

    }

    private void onActionClicked() {
        // The button's tag records which result state is currently shown
        int mode = (int) actionButton.getTag();
        switch (mode) {
            case 0:
                // Tags 0, 3 and 4 all return the compressed "instance" extra exactly as it
                // arrived; DuelDetailActivity passes it on together with notEnoughBalance.
                Intent buttonClicked = new Intent();
                buttonClicked.putExtra("instance", intent.getStringExtra("instance"));
                setResult(RESULT_OK, buttonClicked);
                finish();
                break;
            case 1:
                sendRequest(true);
                break;
            case 2:
                Intent buyStar = new Intent();
                buyStar.putExtra("notEnoughBalance", true);
                setResult(RESULT_OK, buyStar);
                finish();
                break;
            case 3:
                Intent rejected = new Intent();
                rejected.putExtra("instance", intent.getStringExtra("instance"));
                setResult(RESULT_OK, rejected);
                finish();
                break;
            case 4:
                Intent declined = new Intent();
                declined.putExtra("instance", intent.getStringExtra("instance"));
                setResult(RESULT_OK, declined);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 407 and 999 show the state-changed display (retry), 408 shows insufficient balance, 409
     * rejected, and both 410 and 412 declined. Any other code leaves the loading display
     * unchanged.
     */
    void handleResponseError(ApiError licensedError) {

        int internalCode = licensedError.getServerCode();

        switch (internalCode) {
            case 407:
                showChangeState();
                break;
            case 408:
                showInsufficientBalance();
                break;
            case 409:
                showRejectedState();
                break;
            case 410:
                showDeclinedState();
                break;
            case 412:
                showDeclinedState();
                break;
            case 999:
                showChangeState();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.duel_popup_accept_duel:
                onActionClicked();
                break;
            case R.id.duel_popup_close_button:
                finish();
                break;
            case R.id.duel_popup_give_up_duel:
                sendRequest(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_duel_popup);
        getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // Touching outside the popup finishes it, which leads to onStop cancelling any request
        // already issued.
        setFinishOnTouchOutside(true);

        int cost = 0;
        String descriptionText = "";

        intent = this.getIntent();
        if (VALUE_CHANGE_DUEL_STATE.equals(intent.getStringExtra(EXTRA_QUEST_METHOD))) {
            modeValue = 1;

            String response = null;
            try {
                String compressedResponse = intent.getStringExtra("instance");
                response = GzipUtils.gzipDecompress(compressedResponse);

            } catch (IOException e) {
                Log.e("PRIRENO_DEBUG", "DuelPopupActivity deCompress exception");
            }

            Gson gson = GsonUtils.gson();
            instance = gson.fromJson(response, InstanceResponse.class);

            // In change-state mode the stake and text shown are the competitor's, since the user
            // is acting on an existing duel.
            cost = instance.getCompetitor().getCost();
            descriptionText = instance.getCompetitorDescription();
            duelType = intent.getStringExtra(EXTRA_DUEL_TYPE);
        } else if (VALUE_CREATE_DUEL.equals(intent.getStringExtra(EXTRA_QUEST_METHOD))) {
            modeValue = 2;

            descriptionText = intent.getStringExtra(EXTRA_CREATOR_DESCRIPTION);
            templateId = intent.getStringExtra(EXTRA_TEMPLATE_ID);
            // Both costs default to 0 when the extras are missing; the creator's cost is the one
            // displayed.
            creatorCost = intent.getIntExtra(EXTRA_CREATOR_COST, 0);
            cost = creatorCost;
            competitorCost = intent.getIntExtra(EXTRA_COMPETITOR_COST, 0);
            creatorAnswerId = intent.getStringExtra(EXTRA_CREATOR_ANSWER_ID);
        }

        statusIcon = (ImageView) findViewById(R.id.duel_popup_icon);
        costText = (TextView) findViewById(R.id.duel_detail_cost);
        // this.descriptionText is the TextView field; the bare descriptionText is the local String
        // collected above.
        this.descriptionText = (TextView) findViewById(R.id.duel_detail_status_label);
        actionButton = (TextView) findViewById(R.id.duel_popup_accept_duel);
        actionButton.setOnClickListener(this);
        loadingContainer = findViewById(R.id.duel_popup_loading_container);
        findViewById(R.id.duel_popup_close_button).setOnClickListener(this);
        findViewById(R.id.duel_popup_give_up_duel).setOnClickListener(this);
        actionButton.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        // The int stake is formatted into the invest-amount string before any request is made.
        costText.setText(String.format(getString(R.string.duel_popup_invest_amount), cost));
        this.descriptionText.setText(descriptionText);

        statusIcon.setImageResource(R.drawable.duel_popup_icon_loading);
        progressBar = (ProgressBar) findViewById(R.id.duel_popup_loading_progress_bar);
    }

    /**
     * Cancels every request already issued whenever the popup stops, including after finish.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (changeDuelStateCall != null) {
            changeDuelStateCall.cancel();
        }

        if (createDuelCall != null) {
            createDuelCall.cancel();
        }
    }
}
