/*
 * Shows one post as a web page with like, reply, share, delete and report actions. onCreate copies
 * the post's fields from intent extras, sets up the WebView with a fullscreen chrome client and
 * routes the clicks of the views it wires through onClick. Like, report and delete each run
 * through their own ProgressRequest field, and a new request starts only while that field is null.
 * onStop cancels whichever of the three exist. Delete and report start from a popup that is built
 * once and then pass through a confirmation dialog whose listener receives the delete flag.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;

public class UgcDetailWebActivity extends BaseWebActivity implements View.OnClickListener, ReadyListener {

    private View likeButton;
    private TextView likeCountView;
    private TextView replyCountView;
    private String ugcPostId;
    private String authorName;
    private String authorNick;
    private String authorImage;
    private String content;
    private String shareUrl;
    private String shareImage;
    private boolean liked;
    private PopupWindow popupWindow;
    int position;
    ProgressRequest<?> likeRequest;
    /**
     * Holds the request sent through ApiClient.reportPost.
     */
    ProgressRequest<?> detailRequest;
    /**
     * Holds the request sent through ApiClient.deletePost.
     */
    ProgressRequest<?> statusRequest;

    private void showSharePopup(View anchor) {
        View popup = null;
        // The popup is inflated and configured only once per activity and then reused.
        if (popupWindow == null) {
            popup = getLayoutInflater().inflate(R.layout.popup_ugc_operation, null);
            // Measuring before the popup is first shown supplies the measured width used to center
            // it below.
            popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setFocusable(true);
        }
        // popup is non-null only on the call that inflated it, so the listeners and the enabled
        // state are set once; a later login change does not update them.
        if (popup != null) {
            TextView deleteView = (TextView) popup.findViewById(R.id.delete);
            deleteView.setOnClickListener(this);
            TextView reportView = (TextView) popup.findViewById(R.id.report);
            reportView.setOnClickListener(this);
            // A selected entry is disabled: authors may only delete, others may only report
            if (AccountManager.getUserSession(this).isLoggedIn()) {
                deleteView.setSelected(!authorName.equals(AccountManager.getUserSession(this).getUsername()));
                reportView.setSelected(authorName.equals(AccountManager.getUserSession(this).getUsername()));
            } else {
                // Logged out, both entries stay enabled, and showConfirmDialog then sends the tap
                // through AccountManager.checkLogin.
                deleteView.setSelected(false);
                reportView.setSelected(false);
            }
        }
        // Center the popup horizontally below the anchor
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // Example: an anchor at x 100 that is 40 wide, with a popup 120 wide, gives 100 + (40 -
        // 120) / 2 = 60; y sits just under the anchor's bottom edge.
        int x = loc[0] + (anchor.getWidth() - popupWindow.getContentView().getMeasuredWidth()) / 2;
        int y = loc[1] + anchor.getHeight();

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private void showConfirmDialog(View view, final boolean isDelete) {
        // A selected entry counts as disabled, so its taps are ignored.
        if (!view.isSelected()) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The dialog is built only when checkLogin returns false; 5 is passed for delete and 6
            // for report, along with the tapped view.
            if (!AccountManager.checkLogin(UgcDetailWebActivity.this, view, R.string.empty, R.string.not_login_ugc_hint, isDelete ? 5 : 6)) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(isDelete ? getString(R.string.ugc_delete_title) : getString(R.string.ugc_report_title));
                alertDialog.setMessage(isDelete ? getString(R.string.ugc_delete_description) : getString(R.string.ugc_report_description));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new CancelDialogListener(this));
                // The positive listener receives isDelete, which decides between the two actions.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new ConfirmDialogListener(this, isDelete));
                alertDialog.show();
            }
        }
    }

    public void onClickLike(View view) {
        TextView textView = (TextView) view.findViewById(R.id.like_number);
        // Liking needs checkLogin, passed 3, to return false; unliking is sent straight away.
        if (!liked) {
            if (!AccountManager.checkLogin(UgcDetailWebActivity.this, view, R.string.empty, R.string.not_login_ugc_hint, 3)) {
                requestLike(true, view, textView);
            }
        } else {
            requestLike(false, view, textView);
        }
    }

    private void requestLike(final boolean like, View view, final TextView textView) {
        // A tap while likeRequest is still non-null starts nothing.
        if(likeRequest == null){
            // The callback receives the target state, the like box and its count view.
            likeRequest = (ProgressRequest<?>) ApiClient.getInstance(this).likePost(like, ugcPostId, new LikeUgcCallback(this, UgcDetailWebActivity.this, like, view, textView));
            likeRequest.showProgressPopup(likeButton);
        }
    }

    final void updateLikeState(boolean like, View view, TextView textView, UgcLikeResponse ugcLikeResponse) {
        liked = like;
        view.setSelected(like);
        // A count of 0 shows as empty text, e.g. 0 gives "" and 12 gives "12".
        textView.setText(ugcLikeResponse.getLikeNum() == 0 ? "" : String.valueOf(ugcLikeResponse.getLikeNum()));
    }

    final void requestDetail() {
        if(detailRequest == null) {
            // Sends ApiClient.reportPost for this post, with progress shown over the like box.
            detailRequest = ApiClient.getInstance(UgcDetailWebActivity.this).reportPost(ugcPostId, new DetailTaskCallback(this, UgcDetailWebActivity.this));
            detailRequest.showProgressPopup(likeButton);
        }
    }

    final void requestStatus() {
        if(statusRequest == null) {
            // Sends ApiClient.deletePost for this post, also anchoring progress on the like box.
            statusRequest = ApiClient.getInstance(UgcDetailWebActivity.this).deletePost(ugcPostId, new DeleteUgcCallback(this, UgcDetailWebActivity.this));
            statusRequest.showProgressPopup(likeButton);
        }
    }

    private void showShareDialog() {
        new ShareChooserDialog(this, false, null, ugcPostId, content, shareUrl, shareImage).show();
    }

    @Override
    protected void openReply() {
        Intent intent = new Intent(this, UgcDetailReplyActivity.class);
        intent.putExtra("ugcPostId", ugcPostId);
        // UgcDetailReplyActivity reads this extra into its ascending sort flag.
        intent.putExtra("isHotReply", true);
        startActivity(intent);
    }

    @Override
    public void onLoginRequired() {
        AccountManager.showLoginDialog(UgcDetailWebActivity.this, 2, false);
    }

    @Override
    protected void openAuthorProfile() {
        AccountManager.openUserProfile(UgcDetailWebActivity.this, authorName, authorNick, authorImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                showSharePopup(view);
                break;
            case R.id.share_square:
                showShareDialog();
                break;
            case R.id.reply_box:
                openReply();
                break;
            case R.id.like_box:
                // The like box itself is passed on, and onClickLike finds the count view inside
                // it.
                onClickLike(view);
                break;
            case R.id.delete:
                showConfirmDialog(view, true);
                break;
            case R.id.report:
                showConfirmDialog(view, false);
                break;
            case R.id.back_button:
                this.onBackPressed();
                break;
            case R.id.fullscreen_custom_content:
                // Tapping the fullscreen container closes the custom view shown by the chrome
                // client.
                chromeClient.onHideCustomView();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ugc_detail_web);
        Intent intent = getIntent();
        // detailUrl and needCache are set here, before setupWebView and loadPage run.
        detailUrl = intent.getStringExtra("extraUgcUrl");
        liked = intent.getBooleanExtra("extraUgcIsLiked", false);
        ugcPostId = intent.getStringExtra("extraUgcPostId");
        authorName = intent.getStringExtra("extraUgcAuthorName");
        authorNick = intent.getStringExtra("extraUgcAuthorNick");
        authorImage = intent.getStringExtra("extraUgcAuthorImage");
        content = intent.getStringExtra("extraUgcContent");
        shareUrl = intent.getStringExtra("extraUgcShare");
        // Only the first share image extra is read.
        shareImage = intent.getStringExtra("extraUgcShareImage0");
        int likeNum = intent.getIntExtra("extraUgcLikeNum", 0);
        int replyNum = intent.getIntExtra("extraUgcReplyNum", 0);
        needCache = intent.getBooleanExtra("needCache", false);
        position = intent.getIntExtra("extraUgcPosition", 0);
        webView = (WebView) findViewById(R.id.ugc_detail_wv);
        customViewContainer = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
        customViewContainer.setOnClickListener(this);
        videoContainer = (FrameLayout) findViewById(R.id.main_content);
        chromeClient = new FullscreenChromeClient(UgcDetailWebActivity.this);
        // The chrome client is attached after setupWebView, and the page client only at the end,
        // after loadPage.
        setupWebView();
        (webView).setWebChromeClient(chromeClient);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.share_square).setOnClickListener(this);
        findViewById(R.id.reply_box).setOnClickListener(this);
        replyCountView = (TextView) findViewById(R.id.reply_number);
        likeButton = findViewById(R.id.like_box);
        likeButton.setOnClickListener(this);
        likeCountView = (TextView) findViewById(R.id.like_number);
        loadPage();
        likeButton.setSelected(liked);
        // Counts of 0 show as empty text, as in updateLikeState.
        likeCountView.setText(likeNum == 0 ? "" : String.valueOf(likeNum));
        replyCountView.setText(replyNum == 0 ? "" : String.valueOf(replyNum));
        webView.setWebViewClient(new UgcWebViewClient(UgcDetailWebActivity.this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each request still held is cancelled when the activity stops.
        if(likeRequest != null)
            likeRequest.cancel();
        if(detailRequest != null)
            detailRequest.cancel();
        if(statusRequest != null)
            statusRequest.cancel();
    }
}
