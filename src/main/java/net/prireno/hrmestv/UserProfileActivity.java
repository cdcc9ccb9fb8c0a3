/*
 * Activity showing one user's profile: a header with avatar, nickname and follow counts above a
 * three-tab pager of fragments. onCreate reads the user from intent extras, binds the views, sizes
 * the header from the screen width and starts loading the user info. Follow, unfollow and
 * following-list requests go through ApiClient with callbacks that receive this activity.
 * setHeaderOffset shrinks the header by a scroll offset, and pager state changes pass the current
 * collapse to the visible tab.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressPopup;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.NoScrollViewPager;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class UserProfileActivity extends BottomBarActivity implements OnPageChangeListener, View.OnClickListener, ReadyListener {

    /**
     * Target user's id from the username extra; used for requests and passed on to the follow,
     * zoom and chat screens.
     */
    String username;
    String profileImage;
    String nickname;
    String signature;
    TextView titleView;
    TextView nicknameView;

    /**
     * Latest follow or unfollow request; onStop cancels it.
     */
    ProgressRequest<?> request;

    QiniuNetworkImageView avatarView;
    TextView followingCountView;
    TextView followerCountView;
    TextView badgeView;
    View statusView;
    View emptyView;
    View loginPromptView;
    View reportView;
    View messageView;

    private View headerContainer;
    private NoScrollViewPager viewPager;
    boolean initialized = false;

    /**
     * Tab header views for the label, feed and info columns, in the pager's page order 0 to 2.
     */
    View[] tabViews2;
    UserPostsFragment firstTab;
    UserActivityFragment secondTab;
    UserInfoFragment thirdTab;
    /**
     * Full expanded header height in pixels, computed once in onCreate.
     */
    private int headerHeight;

    /**
     * Progress popup, dismissed on stop and when the session is logged out.
     */
    ProgressPopup connectivity;

    /**
     * Confirm dialog with the unfollow title and message; the button actions live in
     * CancelClickListener and ConfirmClickListener.
     */
    private void showConfirmDialog(View reportView) {
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        confirmDialog.setTitle(getString(R.string.user_profile_unfollow_title));
        confirmDialog.setMessage(getString(R.string.user_profile_unfollow_message));
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new CancelClickListener(this));
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new ConfirmClickListener(this));
        confirmDialog.show();
    }

    /**
     * When logged out, shows only the login prompt, hides the not-found, report, status and
     * message views, and closes any progress popup. When logged in, fetches the session user's
     * following list and passes loginSuccess on to the callback.
     */
    void updateLoginState(boolean loginSuccess) {
        if (!AccountManager.getUserSession(this).isLoggedIn()) {
            this.loginPromptView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.reportView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.GONE);
            this.messageView.setVisibility(View.GONE);
            if (this.connectivity.isPopupShowing()) {
                this.connectivity.dismissProgressPopup();
            }
        } else {
            ApiClient.getInstance(this).getFollowingList(AccountManager.getUserSession(this).getUsername(),
                    AccountManager.getUserSession(this).getUsername(),
                    null,
                    true,
                    new UserProfileFollowListCallback(this, this, loginSuccess));
        }
    }

    private void loadUserInfo() {
        ApiClient.getInstance(this).getUserInfo(this.username, AccountManager.getUserSession(this).getUsername(),
                new UserProfileInfoCallback(this, this));
        // Posting StartLoadRunnable defers it until the nickname view's queue runs, after the info
        // request has started.
        this.nicknameView.post(new StartLoadRunnable(this));
    }

    private void showSaveDialog() {
        // A one-item menu whose only entry, save, is handled by SaveImageClickListener.
        String[] items = new String[1];
        items[0] = getString(R.string.save);
        AlertDialog.Builder menuDialog = new AlertDialog.Builder(this);
        menuDialog.setItems(items, new SaveImageClickListener(this));
        menuDialog.create().show();
    }

    private void selectTab2(int index) {
        // Does nothing when the tab at index is already selected. Otherwise the first two tabs
        // refresh before the page switch (the third does not), and exactly the chosen tab view
        // ends up selected.
        if ((index != 0 || !this.tabViews2[0].isSelected()) &&
                (index != 1 || !this.tabViews2[1].isSelected()) &&
                (index != 2 || !this.tabViews2[2].isSelected())) {
            if (index == 1 && this.secondTab != null) {
                this.secondTab.refresh();
            }
            if (index == 0 && this.firstTab != null) {
                this.firstTab.refresh();
            }
            this.viewPager.setCurrentItem(index);
            for (int i = 0; i < this.tabViews2.length; i++) {
                this.tabViews2[i].setSelected(index == i);
            }
        }
    }

    private void openHeadImageZoom() {
        // Opens the zoom screen only when a profile image value is known.
        if (profileImage != null) {
            Intent intent = new Intent(this, HeadImageZoomActivity.class);
            intent.putExtra("username", username);
            intent.putExtra("profileImage", profileImage);
            startActivity(intent);
        }
    }

    private void openFollowed() {
        Intent intent = new Intent(this, FollowedActivity.class);
        intent.putExtra("targetUsername", username);
        startActivity(intent);
    }

    private void openFollowing() {
        Intent intent = new Intent(this, UserFollowingActivity.class);
        intent.putExtra("targetUsername", username);
        startActivity(intent);
    }

    private void openPmChat() {
        Intent intent = new Intent(this, PmChatActivity.class);
        // Passes the target's username, nickname and profile image as extras.
        intent.putExtra("targetUsername", this.username);
        intent.putExtra("targetNick", this.nickname);
        intent.putExtra("targetProfileImage", this.profileImage);
        startActivity(intent);
    }

    final void unfollow() {
        // The popup is anchored to the nickname view; keeping the request lets onStop cancel it.
        this.request = ApiClient.getInstance(this).unfollow(AccountManager.getUserSession(this), this.username, new UserProfileUnfollowTask(this, this));
        this.request.showProgressPopup(this.nicknameView);
    }

    private void checkLoginAndLoad() {
        // Follows only when checkLogin returns false.
        if (!AccountManager.checkLogin(this, null, R.string.name, R.string.username_empty, 1)) {
            follow();
        }
    }

    private void follow() {
        this.request = ApiClient.getInstance(this).follow(AccountManager.getUserSession(this), this.username, new UserProfileFollowTask(this, this));
        this.request.showProgressPopup(this.nicknameView);
    }

    /**
     * Full expanded height, independent of how far the header is currently collapsed.
     */
    public int getHeaderHeight() {
        return this.headerHeight;
    }

    @Override
    protected void onTabSelected(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to IMAGE_DIR plus title plus .jpg, creating only the
     * last directory level if it is missing. It then adds the file to the media store and asks the
     * scanner to index it. A write failure throws IOException before the toast or the media steps
     * run.
     */
    public void saveImage(Bitmap source, String title) throws IOException {
        File file = new File(ProfileFragment.IMAGE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        File picFile = new File(ProfileFragment.IMAGE_DIR + title + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picFile));
        try {
            source.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            // Closing in finally releases the file even when compress or flush throws.
            bos.close();
        }
        Toast.makeText(this, getString(R.string.image_save_success), Toast.LENGTH_SHORT).show();
        MediaStore.Images.Media.insertImage(getContentResolver(), picFile.getAbsolutePath(), title, null);
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(picFile)));
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onLoginRequired() {
        AccountManager.showLoginDialog(this, 0, false);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // State 0 is the pager's idle state; any drag or settle passes the header's collapse to
        // the current tab.
        if (position != 0) {
            // Example: a header height of 600 shown at 200 gives an offset of 400 with scrolled
            // false; a zero-height header gives scrolled true.
            boolean scrolled = this.headerContainer.getHeight() == 0;
            int min = this.headerHeight - this.headerContainer.getHeight();
            switch (this.viewPager.getCurrentItem()) {
                case 0:
                    this.firstTab.scrollToOffset(min, scrolled);
                    break;
                case 1:
                    this.secondTab.scrollToOffset(min, scrolled);
                    break;
                case 2:
                    this.thirdTab.scrollToOffset(min, scrolled);
                    break;
            }
        }
    }

    /**
     * Collapses the header by a scroll offset, never below zero: height 600 with offset 250 gives
     * 350, and offset 700 gives 0.
     */
    public void setHeaderOffset(int position) {
        int height = 0;
        if (this.headerHeight > position) {
            height = this.headerHeight - position;
        }
        ViewGroup.LayoutParams lp = this.headerContainer.getLayoutParams();
        // Layout params are only reassigned when the height changes, which avoids a needless
        // relayout.
        if (lp.height != height) {
            lp.height = height;
            this.headerContainer.setLayoutParams(lp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The avatar view opens the zoom screen, while save_head_image, bound to avatarView, opens
        // the save menu; unknown ids go to the base class.
        switch (view.getId()) {
            case R.id.nav_button:
                finish();
                break;
            case R.id.following_title:
                openFollowing();
                break;
            case R.id.followed_title:
                openFollowed();
                break;
            case R.id.avatar:
                openHeadImageZoom();
                break;
            case R.id.label_column:
                selectTab2(0);
                break;
            case R.id.feed_column:
                selectTab2(1);
                break;
            case R.id.info_column:
                selectTab2(2);
                break;
            case R.id.login_prompt:
                checkLoginAndLoad();
                break;
            case R.id.report_button:
                showConfirmDialog(view);
                break;
            case R.id.message_button:
                openPmChat();
                break;
            case R.id.save_head_image:
                showSaveDialog();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(1);
        setContentView(R.layout.activity_user_profile);
        Intent intent = getIntent();
        this.nickname = intent.getStringExtra("nick");
        this.profileImage = intent.getStringExtra("profileImage");
        this.username = intent.getStringExtra("username");
        // Indexes here must match the page order used by selectTab2 and onPageScrollStateChanged.
        this.tabViews2 = new View[3];
        this.tabViews2[0] = findViewById(R.id.label_column);
        this.tabViews2[1] = findViewById(R.id.feed_column);
        this.tabViews2[2] = findViewById(R.id.info_column);
        for (View tabView : this.tabViews2) {
            tabView.setOnClickListener(this);
        }
        this.tabViews2[0].setSelected(true);
        this.viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        this.viewPager.setAdapter(new UserProfilePagerAdapter(this, getFragmentManager()));
        this.viewPager.setCurrentItem(0);
        // A limit of 3 keeps the fragments of all three pages alive while switching.
        this.viewPager.setOffscreenPageLimit(3);
        this.connectivity = new ProgressPopup(this);
        this.titleView = (TextView) findViewById(R.id.nav_text);
        findViewById(R.id.nav_button).setOnClickListener(this);
        this.nicknameView = (TextView) findViewById(R.id.name);
        this.nicknameView.setText(this.nickname);
        QiniuNetworkImageView avatar = (QiniuNetworkImageView) findViewById(R.id.header_background);
        // The header background gets the user's profile image.
        AccountManager.getInstance(this).loadProfileImage(this.username, this.profileImage, avatar);
        this.emptyView = findViewById(R.id.not_found);
        this.statusView = findViewById(R.id.status);
        this.loginPromptView = findViewById(R.id.login_prompt);
        this.loginPromptView.setOnClickListener(this);
        this.reportView = findViewById(R.id.report_button);
        this.reportView.setOnClickListener(this);
        this.messageView = findViewById(R.id.message_button);
        this.messageView.setOnClickListener(this);
        this.followingCountView = (TextView) findViewById(R.id.following_count);
        this.followerCountView = (TextView) findViewById(R.id.followed_count);
        this.avatarView = (QiniuNetworkImageView) findViewById(R.id.save_head_image);
        this.badgeView = (TextView) findViewById(R.id.badge);
        this.avatarView.setOnClickListener(this);
        findViewById(R.id.avatar).setOnClickListener(this);
        findViewById(R.id.following_title).setOnClickListener(this);
        findViewById(R.id.followed_title).setOnClickListener(this);
        this.headerContainer = findViewById(R.id.header);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The header image height follows screen width at the header_height/header_width ratio,
        // plus the tab strip height. Multiplying before dividing keeps integer precision: with
        // a width of 2 and a height of 1 on a 1080 px wide screen, the image part is 540 px.
        this.headerHeight = ((getResources().getInteger(R.integer.header_height) * dm.widthPixels) /
                getResources().getInteger(R.integer.header_width)) +
                getResources().getDimensionPixelOffset(R.dimen.tab_layout_height);
        ViewGroup.LayoutParams lp = this.headerContainer.getLayoutParams();
        lp.height = this.headerHeight;
        this.headerContainer.setLayoutParams(lp);
        // Runs last, once the views and the header size are set.
        loadUserInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes any progress popup and cancels the pending follow or unfollow
        // request.
        if (this.connectivity.isPopupShowing()) {
            this.connectivity.dismissProgressPopup();
        }
        if (this.request != null) {
            this.request.cancel();
        }
    }
}
