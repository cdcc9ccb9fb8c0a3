/*
 * Shows a small popup that reports a duel's result or pending state to the signed-in user.
 * onCreate reads the "instance" extra, gzip-decompresses it, parses the JSON into an
 * InstanceResponse, and then picks the result or the pending display from the duel's status.
 * onResume then posts message 0 to a DuelCheckPopupHandler after 2000 ms.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;

public class DuelCheckPopupActivity extends Activity {
    private InstanceResponse instance;
    String instanceJson;
    private ImageView statusIcon;
    private TextView statusText;
    private Intent intent;
    private Handler handler;

    private void showResultState() {
        // The user counts as the creator only when their session username matches the creator's;
        // any other user is treated as the competitor. A winner sees the opponent's stake and a
        // loser sees their own. Example: creator cost 10, competitor cost 20, and the user is a
        // correct creator, so showWon(20).
        if (AccountManager.getUserSession(this).getUsername().equals(instance.getCreator().getUsername())) {
            if (instance.isCorrectCreator()) {
                showWon(instance.getCompetitor().getCost());
            } else {
                showLost(instance.getCreator().getCost());
            }
        } else {
            if(instance.isCorrectCompetitor()) {
                showWon(instance.getCreator().getCost());
            } else {
                showLost(instance.getCompetitor().getCost());
            }
        }
    }

    /**
     * Puts the stake into the "won" string as text and colours it gold.
     */
    private void showWon(int cost) {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_won);
        statusText.setText(String.format(getString(R.string.duel_popup_status_won), String.valueOf(cost)));
        statusText.setTextColor(getResources().getColor(R.color.duel_popup_text_gold));
    }

    /**
     * A pending duel always shows the creator's stake, whichever side the user is on.
     */
    private void showPendingState() {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_pending);
        statusText.setText(String.format(getString(R.string.duel_popup_status_pending),
                String.valueOf(instance.getCreator().getCost())));
        statusText.setTextColor(getResources().getColor(android.R.color.white));
    }

    private void showLost(int cost) {
        statusIcon.setImageResource(R.drawable.duel_popup_icon_lost);
        statusText.setText(String.format(getString(R.string.duel_popup_status_lost),
                String.valueOf(cost)));
        statusText.setTextColor(getResources().getColor(R.color.duel_popup_text_red));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_duel_check_popup);

        // Only the width is changed, so the popup spans the screen while its height stays as the
        // layout gives it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // The handler must exist before onResume, which uses it; onCreate always runs first.
        handler = new DuelCheckPopupHandler(this);

        statusIcon = (ImageView) findViewById(R.id.duel_popup_status_icon);
        statusText = (TextView) findViewById(R.id.duel_popup_status_text);

        intent = this.getIntent();

        try {
            // The extra holds gzip-compressed JSON. On IOException the failure is only logged and
            // instanceJson is left unset.
            String compressedResponse = intent.getStringExtra("instance");
            instanceJson = GzipUtils.gzipDecompress(compressedResponse);
        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "DuelCheckPopupActivity deCompress exception");
        }

        Gson gson = GsonUtils.gson();
        instance = gson.fromJson(instanceJson, InstanceResponse.class);

        // Status 3: the duel has a result
        if (instance.getStatus() == 3) {
            showResultState();
        } else {
            showPendingState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume queues a new delayed message 0, so resuming twice within 2000 ms queues
        // two.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

}
