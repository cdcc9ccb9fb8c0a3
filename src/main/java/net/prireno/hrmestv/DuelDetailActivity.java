/*
 * Shows the full detail of one duel, which arrives as gzip-compressed JSON in the "instance"
 * extra. onCreate decodes it and fills the template info. Status 0 or 1 shows the open layout with
 * both sides' stakes, descriptions and avatars. Any other status shows the closed layout, with a
 * win/lose display for status 3 and a draw display for status 5. Each participant's avatar and
 * nickname come from the current session when that participant is the user; otherwise they are
 * requested from ApiClient.getUserInfo with a creator or competitor callback. Accepting opens
 * DuelPopupActivity with request code 4, and an OK result from it is passed back to this
 * activity's caller before finishing.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;
import net.prireno.hrmestv.view.RoundQiniuNetworkImageView;

public class DuelDetailActivity extends BottomBarActivity implements View.OnClickListener {

    /**
     * These four hold the image and nickname strings used to open profiles. loadCreator and
     * loadCompetitor fill them when the participant is the session user, and the open*Profile
     * methods do nothing while either of a pair is null.
     */
    String creatorAvatar;
    String creatorNickname;
    String competitorAvatar;
    String competitorNickname;
    InstanceResponse instance;
    private ImageView statusImage;
    private TextView costText;
    private TextView statusLabel;
    private View creatorBlock;
    private View competitorBlock;
    private ImageView emptySlotImage;
    private ApiClient apiClient;

    /**
     * A draw reuses the "won" string and gold colour with the creator's stake.
     */
    private void showDrawStatus() {
        statusImage.setImageResource(R.drawable.duel_status_draw);
        statusLabel.setText(getString(R.string.duel_detail_status_label_draw));
        costText.setText(String.format(getString(R.string.duel_popup_status_won),
                String.valueOf(instance.getCreator().getCost())));
        costText.setTextColor(getResources().getColor(R.color.duel_popup_text_gold));
    }

    /**
     * The parameters hide the fields of the same names: the bare names are the views, and
     * this.creatorAvatar and this.creatorNickname are the cached strings. When the creator is the
     * session user, data comes straight from the session and the block is made visible. Otherwise
     * a getUserInfo request is made, passing the creator's and the session user's usernames
     * together with both views.
     */
    private void loadCreator(RoundQiniuNetworkImageView creatorAvatar, TextView creatorNickname) {
        if (instance.getCreator().getUsername().equals(AccountManager.getUserSession(this).getUsername())) {
            AccountManager accountManager = AccountManager.getInstance(this);
            AccountManager.getInstance(this).loadProfileImage(accountManager.getUserSession().getUsername(),
                    accountManager.getUserSession().getProfileImage(),
                    creatorAvatar);
            creatorBlock.setVisibility(View.VISIBLE);
            this.creatorAvatar = accountManager.getUserSession().getProfileImage();
            this.creatorNickname = accountManager.getUserSession().getNick();
            creatorNickname.setText(this.creatorNickname);
        } else {
            ApiClient.getInstance(DuelDetailActivity.this)
                    .getUserInfo(instance.getCreator().getUsername(),
                            AccountManager.getUserSession(DuelDetailActivity.this).getUsername(),
                            new DuelCreatorInfoCallback(DuelDetailActivity.this, DuelDetailActivity.this,
                                    creatorAvatar,
                                    creatorNickname));
        }
    }

    /**
     * The winner is shown the opponent's stake. Example: the user is the creator, creator cost 10,
     * competitor cost 20, so "won 20"; the same duel won by the competitor shows 10.
     */
    private void showWinnerStatus(boolean isCurrentUserCreator, ImageView statusImage, TextView costText, TextView statusLabel) {
        int cost = isCurrentUserCreator ? instance.getCompetitor().getCost() : instance.getCreator().getCost();

        statusImage.setImageResource(R.drawable.duel_status_won);
        costText.setText(String.format(getString(R.string.duel_popup_status_won), String.valueOf(cost)));
        costText.setTextColor(getResources().getColor(R.color.duel_popup_text_gold));
        statusLabel.setText(getString(R.string.duel_detail_status_label_won));
    }

    /**
     * Same creator-or-competitor test as the check popup: the session username is compared with
     * the creator's, and isCorrectCreator or isCorrectCompetitor decides between winning and
     * losing.
     */
    private void showWonOrLostStatus() {
        if (AccountManager.getUserSession(this).getUsername().equals(instance.getCreator().getUsername())) {
            if (instance.isCorrectCreator()) {
                showWinnerStatus(true, statusImage, costText, statusLabel);
            } else {
                showLoserStatus(true, statusImage, costText, statusLabel);
            }
        } else {
            if (instance.isCorrectCompetitor()) {
                showWinnerStatus(false, statusImage, costText, statusLabel);
            } else {
                showLoserStatus(false, statusImage, costText, statusLabel);
            }
        }
    }

    /**
     * Three cases. If the competitor has a username and it is the session user, the slot is filled
     * from the session. If it has a username and is someone else, the slot is fetched by
     * getUserInfo. If it has no username, the slot is empty: when the user is the creator a
     * placeholder is shown, otherwise the session user's own profile fills the slot.
     */
    private void loadCompetitor(RoundQiniuNetworkImageView competitorAvatar, TextView competitorNickname) {
        AccountManager accountManager = AccountManager.getInstance(this);
        if (instance.getCompetitor().getUsername() != null) {
            if (instance.getCompetitor().getUsername().equals(AccountManager.getUserSession(this).getUsername())) {
                accountManager.loadProfileImage(accountManager.getUserSession().getUsername(),
                        accountManager.getUserSession().getProfileImage(),
                        competitorAvatar);
                competitorBlock.setVisibility(View.VISIBLE);
                this.competitorAvatar = accountManager.getUserSession().getProfileImage();
                this.competitorNickname = accountManager.getUserSession().getNick();
                competitorNickname.setText(this.competitorNickname);
            } else {
                ApiClient.getInstance(DuelDetailActivity.this)
                        .getUserInfo(instance.getCompetitor().getUsername(),
                                AccountManager.getUserSession(DuelDetailActivity.this).getUsername(),
                                new DuelCompetitorInfoCallback(DuelDetailActivity.this,
                                        DuelDetailActivity.this, competitorAvatar,
                                        competitorNickname));
            }
        } else {
            if (instance.getCreator().getUsername().equals(AccountManager.getUserSession(this).getUsername())) {
                // The placeholder goes into emptySlotImage, and competitorBlock's visibility is
                // left as it is.
                Drawable avatar = AppUtils.createCircleAvatar(DuelDetailActivity.this, R.drawable.unknown);
                emptySlotImage.setImageDrawable(avatar);
                competitorNickname.setText(getString(R.string.uid_unknow));
            } else {
                accountManager.loadProfileImage(accountManager.getUserSession().getUsername(),
                        accountManager.getUserSession().getProfileImage(),
                        competitorAvatar);
                competitorBlock.setVisibility(View.VISIBLE);
                this.competitorAvatar = accountManager.getUserSession().getProfileImage();
                this.competitorNickname = accountManager.getUserSession().getNick();
                competitorNickname.setText(accountManager.getUserSession().getNick());
            }
        }
    }

    /**
     * The loser is shown their own stake: the creator's cost when the user is the creator, the
     * competitor's cost otherwise.
     */
    private void showLoserStatus(boolean isCurrentUserCreator, ImageView statusImage, TextView costText, TextView statusLabel) {
        int cost = isCurrentUserCreator ? instance.getCreator().getCost() : instance.getCompetitor().getCost();
        statusImage.setImageResource(R.drawable.duel_status_lost);
        costText.setText(String.format(getString(R.string.duel_popup_status_lost), String.valueOf(cost)));
        costText.setTextColor(getResources().getColor(R.color.duel_popup_text_red));
        statusLabel.setText(getString(R.string.duel_detail_status_label_lost));
    }

    @Override
    protected void onTabSelected(int position) {

    }

    private void openCreatorProfile() {
        // Nothing happens until both strings are cached, so taps before the avatar data is set are
        // ignored.
        if (creatorAvatar == null || creatorNickname == null) {
            return;
        }
        AccountManager.openUserProfile(DuelDetailActivity.this,
                instance.getCreator().getUsername(), creatorNickname, creatorAvatar);
    }

    private void openCompetitorProfile() {
        if (competitorAvatar == null || competitorNickname == null) {
            return;
        }
        // With no competitor username, the profile opened is the session user's, which matches
        // what loadCompetitor puts in the empty slot.
        AccountManager.openUserProfile(DuelDetailActivity.this,
                instance.getCompetitor().getUsername() == null ? AccountManager.getUserSession(this).getUsername() : instance.getCompetitor().getUsername(), competitorNickname, competitorAvatar);
    }

    /**
     * Re-encodes the instance with the same JSON and gzip scheme as the incoming extra. If
     * compression fails the "instance" extra is left out but the popup still starts. The two mode
     * extras make DuelPopupActivity run a change-state request of type accept.
     */
    private void openAcceptPopup() {
        Gson gson = GsonUtils.gson();
        Intent acceptDuel = new Intent(this, DuelPopupActivity.class);

        try {
            String compressedResponse = GzipUtils.gzipCompress(gson.toJson(instance));
            acceptDuel.putExtra("instance", compressedResponse);

        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "DuelDetailActivity accept duel compress exception");
        }

        acceptDuel.putExtra(DuelPopupActivity.EXTRA_QUEST_METHOD, DuelPopupActivity.VALUE_CHANGE_DUEL_STATE);
        acceptDuel.putExtra(DuelPopupActivity.EXTRA_DUEL_TYPE, DuelPopupActivity.VALUE_ACCEPT);
        // Request code 4 is the code onActivityResult checks for.
        startActivityForResult(acceptDuel, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4 is forwarded. It passes on the popup's "instance" string
        // and its notEnoughBalance flag (false when absent), then closes this screen. Any other
        // result leaves the detail open.
        if (resultCode == RESULT_OK && requestCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("instance", data.getStringExtra("instance"));
            intent.putExtra("notEnoughBalance", data.getBooleanExtra("notEnoughBalance", false));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not handled here fall through to BottomBarActivity's onClick.
        switch (v.getId()) {
            case R.id.duel_detail_close_button:
                finish();
                break;
            case R.id.duel_detail_creator_avatar:
                openCreatorProfile();
                break;
            case R.id.duel_detail_competitor_avatar:
                openCompetitorProfile();
                break;
            case R.id.duel_detail_accept_button:
                openAcceptPopup();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // requestWindowFeature has to come before setContentView, or the window feature cannot be
        // applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_duel_detail);
        findViewById(R.id.duel_detail_close_button).setOnClickListener(this);

        apiClient = ApiClient.getInstance(this);

        Intent intent = getIntent();
        // The instance is parsed only if decompression returned text; after an IOException,
        // response stays null and parsing is skipped.
        String response = null;
        try {
            String compressedResponse = intent.getStringExtra("instance");
            response = GzipUtils.gzipDecompress(compressedResponse);

        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "DuelDetailActivty string compress exception");
        }

        Gson gson = GsonUtils.gson();
        if (response != null) {
            instance = gson.fromJson(response, InstanceResponse.class);
        }

        View notClosed = findViewById(R.id.duel_detail_screen_container_not_closed);
        View closed = findViewById(R.id.duel_detail_screen_container_closed);

        statusImage = (ImageView) findViewById(R.id.duel_detail_status_image);
        costText = (TextView) findViewById(R.id.duel_detail_cost);
        statusLabel = (TextView) findViewById(R.id.duel_detail_status_label);

        TextView templateDescription = (TextView) findViewById(R.id.duel_detail_template_description);
        QiniuNetworkImageView templateIcon = (QiniuNetworkImageView) findViewById(R.id.duel_detail_template_icon);
        TextView statusReason = (TextView) findViewById(R.id.duel_detail_status_reason);

        creatorBlock = findViewById(R.id.duel_detail_creator_block);
        competitorBlock = findViewById(R.id.duel_detail_competitor_block);

        QiniuNetworkImageView creatorTemplateIcon = (QiniuNetworkImageView) findViewById(R.id.duel_detail_creator_template_icon);
        TextView creatorDescription = (TextView) findViewById(R.id.duel_detail_creator_text);
        TextView creatorCost = (TextView) findViewById(R.id.duel_detail_creator_amount_text);
        RoundQiniuNetworkImageView creatorIcon = (RoundQiniuNetworkImageView) findViewById(R.id.duel_detail_creator_icon);
        RoundQiniuNetworkImageView creatorAvatar = (RoundQiniuNetworkImageView) findViewById(R.id.duel_detail_creator_avatar);
        // The creator's clickable avatar is the same view that loadCreator fills. On the
        // competitor side the click listener is on duel_detail_competitor_avatar, while
        // loadCompetitor fills the separate duel_detail_competitor_picture view.
        creatorAvatar.setOnClickListener(this);
        TextView creatorNickname = (TextView) findViewById(R.id.duel_detail_creator_nickname_text);

        findViewById(R.id.duel_detail_competitor_avatar).setOnClickListener(this);
        emptySlotImage = (ImageView) findViewById(R.id.duel_detail_competitor_empty_avatar);
        RoundQiniuNetworkImageView competitorIcon = (RoundQiniuNetworkImageView) findViewById(R.id.duel_detail_competitor_icon);
        RoundQiniuNetworkImageView competitorAvatar = (RoundQiniuNetworkImageView) findViewById(R.id.duel_detail_competitor_picture);
        TextView competitorNickname = (TextView) findViewById(R.id.duel_detail_competitor_nickname_text);
        TextView competitorCost = (TextView) findViewById(R.id.duel_detail_competitor_amount_text);
        TextView competitorDescription = (TextView) findViewById(R.id.duel_detail_competitor_text);
        View acceptDuel = findViewById(R.id.duel_detail_accept_button);

        templateDescription.setText(instance.getTemplate().getDescription());
        apiClient.loadImage(instance.getTemplate().getChannel().getIcon(), templateIcon);

        // The duel's accept deadline timestamp is formatted by AppUtils and shown in the
        // status-reason field in both layouts.
        long utcDateText = instance.getTemplate().getDeadline().getAccept();
        String localDateText = AppUtils.formatTimestamp(utcDateText);

        statusReason.setText(localDateText);

        // Statuses 0 and 1 show the open duel; any other status shows the result screen
        if (instance.getStatus() != 0 && instance.getStatus() != 1) {
            notClosed.setVisibility(View.INVISIBLE);
            closed.setVisibility(View.VISIBLE);
            // Statuses other than 0, 1, 3 and 5 show the closed layout but leave its status image
            // and texts unset.
            if (instance.getStatus() == 3) {
                showWonOrLostStatus();
            } else if (instance.getStatus() == 5) {
                showDrawStatus();
            }
        } else {
            notClosed.setVisibility(View.VISIBLE);
            closed.setVisibility(View.INVISIBLE);

            // The background picture is loaded only when the template has one.
            if (instance.getTemplate().getBgPic() != null) {
                apiClient.loadImage(instance.getTemplate().getBgPic(), creatorTemplateIcon);
            }

            creatorDescription.setText(instance.getCreatorDescription());
            creatorCost.setText(String.valueOf(instance.getCreator().getCost()));

            apiClient.loadImage(instance.getCreatorIconUrl(), creatorIcon);
            loadCreator(creatorAvatar, creatorNickname);

            apiClient.loadImage(instance.getCompetitorIconUrl(), competitorIcon);
            loadCompetitor(competitorAvatar, competitorNickname);

            competitorCost.setText(String.valueOf(instance.getCompetitor().getCost()));
            competitorDescription.setText(instance.getCompetitorDescription());

            // The listener is attached in every open-layout case; whether the user can press the
            // button depends only on the visibility set below.
            acceptDuel.setOnClickListener(this);

            AccountStore accountStore = AccountManager.getUserSession(DuelDetailActivity.this);

            // Accept is offered only for status 0, to a logged-in user who is not the creator.
            // Example: a status 1 duel, or the creator viewing their own duel, gets an invisible
            // button.
            if (instance.getStatus() == 0 && accountStore.isLoggedIn()
                    && !instance.getCreator().getUsername().equals(accountStore.getUsername())) {
                acceptDuel.setVisibility(View.VISIBLE);
            } else {
                acceptDuel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
