/*
 * Shows an Info item as a web page with a native bar for close, reply, share, like and subscribe.
 * onCreate reads the "episodeId", "info", "detailUrl" and "needCache" extras and sets up the
 * WebView with FullscreenChromeClient and InfoWebViewClient. It finishes when episodeId or info is
 * missing; otherwise it binds the bar, calls loadPage, and may mark an ended announcement as
 * checked out in the push manager. onResume rereads favorite and like state from the account
 * managers and requests the item's replies and thread. Every handler acts on the info field rather
 * than on a view tag.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.FavoriteManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LikeButton;

/**
 * 详情页
 */
public class InfoDetailWebActivity extends BaseWebActivity implements View.OnClickListener, ReadyListener {
    private String episodeId;
    private View likeView;
    private View subscribeView;
    /**
     * Parsed in onCreate. It is read by each toggle, by the reply and share handlers, and by
     * onResume.
     */
    Info info;
    TextView titleView;
    TextView likeCountView;

    /**
     * 赞
     */
    private void toggleLike(View like) {
        // Disabled first so repeated taps cannot stack toggles; this method does not enable it
        // again.
        like.setEnabled(false);
        // R.id.amount is also the view held in likeCountView.
        TextView amountView = (TextView) like.findViewById(R.id.amount);
        if (!AccountManager.getSessionManager(this).isInfoOrThreadLiked(info.getId())) {
            // Login request code 3 is passed as a literal; a true result means nothing is liked.
            if (!AccountManager.checkLogin(this, like, R.string.require_login, R.string.require_login_like, 3)) {
                AccountManager.getSessionManager(this).likeInfoOrThread(info.getId());
                // The count text updates before the animation, e.g. 7 becomes "8".
                info.amendLike(1);
                amountView.setText(String.valueOf(info.getLike()));
                LikeButton button = (LikeButton) like.findViewById(R.id.like_icon);
                button.animateLike(new WebLikeAddCallback(this, like));

            }
        } else {
            // Unliking skips the login check and lowers the count at once.
            like.setSelected(false);
            AccountManager.getSessionManager(this).unlikeInfoOrThread(info.getId());
            info.amendLike(-1);
            amountView.setText(String.valueOf(info.getLike()));
            LikeButton button = (LikeButton) like.findViewById(R.id.like_icon);
            button.animateUnlike(new WebLikeRemoveCallback(this, like));
        }
    }

    private void subscribe(Info info) {
        AccountManager.getSyncManager(this).favor(info, this);
    }

    private void toggleSubscribe(View subscribe) {
        FavoriteManager favoriteManager = AccountManager.getSyncManager(this);
        // Unlike the list-based detail screen, only the selected state flips here; no label text
        // changes.
        if (favoriteManager.findFavoriteId(info.getId()) == null) {
            if (AccountManager.checkLogin(this, null, R.string.require_login, R.string.require_login_favorites, 0)) {
                return;
            }
            subscribe(info);
            subscribe.setSelected(true);
        } else {
            favoriteManager.unfavor(favoriteManager.findFavoriteId(info.getId()), this);
            subscribe.setSelected(false);
        }
    }

    /**
     * 分享前需要弹窗选择分享对象
     */
    private void openShareDialog() {
        ShareChooserDialog dialog = new ShareChooserDialog(this, true, info, null, null, null, null);
        dialog.show();
    }

    @Override
    protected void openReply() {
        com.google.gson.Gson gson = GsonUtils.gson();
        Intent detail1 = new Intent(this, InfoDetailReplyActivity.class);
        // Opens the reply list with ascending set to true.
        detail1.putExtra("isHotReply", true);
        detail1.putExtra("info", gson.toJson(info));
        startActivity(detail1);
    }

    @Override
    protected void onPageSelected(int position) {

    }

    @Override
    protected void openAuthorProfile() {
    }

    @Override
    public void onLoginRequired() {
        AccountManager.showLoginDialog(this, 2, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.reply_button:
                openReply();
                break;
            case R.id.share_button:
                openShareDialog();
                break;
            case R.id.subscribe:
                toggleSubscribe(view);
                break;
            case R.id.like:
                toggleLike(view);
                break;
            case R.id.custom_view_container:
                // A tap on the fullscreen container leaves the custom view shown by the chrome
                // client.
                chromeClient.onHideCustomView();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info_detail_web);

        Intent intent = getIntent();
        episodeId = intent.getStringExtra("episodeId");
        String infoJson = intent.getStringExtra("info");
        detailUrl = intent.getStringExtra("detailUrl");
        needCache = intent.getBooleanExtra("needCache", false);

        webView = (WebView) this.findViewById(R.id.webview);
        customViewContainer = (FrameLayout) findViewById(R.id.custom_view_container);
        customViewContainer.setOnClickListener(this);
        videoContainer = (FrameLayout) findViewById(R.id.video_container);

        // The chrome client is created before the intent check, so onClick can reach it whenever
        // the container is tapped.
        chromeClient = new FullscreenChromeClient(this);
        setupWebView();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new InfoWebViewClient(this));
        // finish() inside onCreate skips onResume, which would otherwise read the null info field.
        if (episodeId == null || infoJson == null) {
            Log.e("PRIRENO_DEBUG", "Invalid intent for " + getClass().getName());
            finish();
        } else {
            if (infoJson != null) {
                info = GsonUtils.gson().fromJson(infoJson, Info.class);
            }
            findViewById(R.id.close).setOnClickListener(this);
            findViewById(R.id.share_button).setOnClickListener(this);
            findViewById(R.id.reply_button).setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.large_container);
            likeView = findViewById(R.id.like);
            likeView.setOnClickListener(this);
            likeCountView = (TextView) findViewById(R.id.amount);
            subscribeView = findViewById(R.id.subscribe);
            subscribeView.setOnClickListener(this);
            loadPage();
            // once the announcement is over, mark it as opened
            if (info.getBrief().getAnnounceEndTime() - System.currentTimeMillis() < 1000L && isAnnouncementVisible(this)) {
                AccountManager.getPushManager(this).setCheckout(info.getId(), true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscribe and like states are reread, and
        // replies are fetched on every resume.
        subscribeView.setSelected(AccountManager.getSyncManager(this).findFavoriteId(info.getId()) != null);
        likeView.setSelected(AccountManager.getSessionManager(this).isInfoOrThreadLiked(info.getId()));
        // The (String) cast on null selects which getRepliesAndThread overload is called; results
        // arrive through ThreadWebCallback with this activity as listener.
        ApiClient.getInstance(this).getRepliesAndThread(info.getId(), (String) null, new ThreadWebCallback(this, this));
    }
}
