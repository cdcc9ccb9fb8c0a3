/*
 * Abstract base for reply-list screens. It routes back, close, sort, send and profile-photo
 * clicks, shows a per-reply dialog for liking or answering, and runs a popup sort menu. Subclasses
 * supply postReply, loadMoreReplies and onSortChanged, and must call initSortOptions before the
 * sort label or popup is used. The ascending flag is shared state: onItemClick flips it,
 * updateSortLabel shows it, and SortMenuAdapter reads it to tick the current row. onItemClick
 * serves several kinds of row, which it tells apart by input focus, view class and tag.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.LoadMoreCell;

public abstract class BaseReplyActivity extends BottomBarActivity implements
        OnClickListener, OnItemClickListener {

    /**
     * Shows the current sort label and anchors the sort popup, which opens just below it.
     */
    protected TextView sortLabel;
    protected ImageView arrowIcon;
    protected View loadingView;
    protected View inputContainer;
    protected EditText inputBox;
    protected ListView listView;
    /**
     * Cancelled in onStop when set. Subclasses own assigning it.
     */
    protected ProgressRequest<?> requestHolder;
    /**
     * True selects sortOptions index 0 and false index 1. SortMenuAdapter reads it directly when
     * drawing rows.
     */
    protected boolean ascending;
    /**
     * Built on the first showSortMenu call and reused afterwards, so its height is measured only
     * once.
     */
    private PopupWindow sortPopup;
    private ListView popupList;
    private List<String> sortOptions;
    private SortMenuAdapter popupAdapter;


    /**
     * Reads the default display's metrics each call and returns its width or height in pixels.
     */
    private int screenSize(boolean width) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return width ? dm.widthPixels : dm.heightPixels;
    }

    protected abstract void postReply();

    protected abstract void onSortChanged(boolean currentSortDirection, boolean newSortDirection);

    /**
     * The clicked view must carry a Reply as its tag, or the cast throws. ReplyListAdapter tags
     * each profile photo with its reply.
     */
    protected void openProfile(View postView) {
        AccountManager.openUserProfile(this,
                ((Reply) postView.getTag()).getUsername(),
                ((Reply) postView.getTag()).getNick(),
                ((Reply) postView.getTag()).getProfileImage()
        );
    }

    // True for rows of the sort menu, which are neither replies nor the load-more cell.
    private boolean isSelectableItem(View v) {
        return !(v.getTag() instanceof Reply)
                && !(v instanceof LoadMoreCell);
    }

    /**
     * listView must already be assigned, or this throws.
     */
    protected void hideKeyboardOnScroll() {
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    protected void updateSortLabel() {
        // initSortOptions must have filled sortOptions first. Index 0 is the ascending label
        // and index 1 the descending one.
        sortLabel.setText(ascending ? sortOptions.get(0) : sortOptions.get(1));
    }

    /**
     * Blank text is ignored, and so is text rejected by checkForbiddenWords (a null result). Only
     * a false result from requireLogin goes on to postReply.
     */
    protected void submitReply() {
        String text = inputBox.getText().toString().trim();
        if (text.length() == 0) return;
        if (AppUtils.checkForbiddenWords(this, text) == null) return;
        inputBox.clearFocus();
        AppUtils.hideKeyboard(this, inputBox);
        boolean result = AccountManager.checkLogin(this, null,
                R.string.action_login, R.string.login_needed_for_reply, 1);
        if (result == false) {
            postReply();
        }
    }

    /**
     * Must run before showSortMenu or updateSortLabel, because both read sortOptions. The order of the
     * two labels matches the row positions used in onItemClick.
     */
    protected void initSortOptions() {
        sortOptions = new ArrayList<>();
        sortOptions.add(getString(R.string.new_first));
        sortOptions.add(getString(R.string.new_last));
    }

    protected abstract void loadMoreReplies();

    @Override
    protected void onTabSelected(int checkedId) {
    }

    /**
     * The like flag picks which like store is read, the UGC-reply one or the plain-reply one. The
     * first dialog item reads "unlike" when already liked and "like" otherwise.
     * ReplyMenuClickListener maps item 0 to toggleLike and any other item to replying.
     */
    public void showReplyMenu(final View postView, final boolean like) {
        final TextView likeCount = (TextView) postView
                .findViewById(R.id.like_count);
        final Reply pub = (Reply) postView.getTag();
        String content = like ? AccountManager.getSessionManager(this).isUgcReplyLiked(pub.getId()) ? getString(R.string.action_unlike) : getString(R.string.action_like)
                : AccountManager.getSessionManager(this).isReplyLiked(pub.getId()) ? getString(R.string.action_unlike) : getString(R.string.action_like);
        String[] items = {content, getString(R.string.action_reply)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new ReplyMenuClickListener(this, like, pub, postView, likeCount));
        builder.create().show();
    }

    /**
     * Unliking needs no login check. Liking goes through checkLogin and only proceeds on false.
     * Either way the reply's count and the row's selected state change together. Example: a liked
     * reply showing 5 becomes 4 and is deselected; an unliked one showing 5 becomes 6 and
     * selected.
     */
    final void toggleLike(boolean like, final Reply pub, View postView, TextView likeCount) {
        boolean liked = like ? AccountManager.getSessionManager(this).isUgcReplyLiked(pub.getId()) : AccountManager.getSessionManager(this).isReplyLiked(pub.getId());
        if (liked) {
            if (like) {
                AccountManager.getSessionManager(this).unlikeUgcReply(pub.getId());
            } else {
                AccountManager.getSessionManager(this).unlikeReply(pub.getId());
            }
            pub.amendLike(-1);
            likeCount.setSelected(false);
            likeCount.setText(String.valueOf(pub.getLike()));
        } else {
            boolean result = AccountManager.checkLogin(this, postView,
                    R.string.action_login, R.string.login_needed_for_like, 3);
            if (result == false) {
                if (like) {
                    AccountManager.getSessionManager(this).likeUgcReply(pub.getId());
                } else {
                    AccountManager.getSessionManager(this).likeReply(pub.getId());
                }
                pub.amendLike(1);
                likeCount.setSelected(true);
                likeCount.setText(String.valueOf(pub.getLike()));
            }
        }
    }

    protected void showSortMenu() {
        if (sortPopup == null) {
            View content = getLayoutInflater().inflate(
                    R.layout.sort_menu_layout, null);
            // Measuring here gives the content a measured width, which the centring sum further
            // down uses.
            content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            popupList = (ListView) content.findViewById(R.id.list);
            popupAdapter = new SortMenuAdapter(this, sortOptions);
            // Total height of all rows and dividers; wrap content unless taller than the screen.
            int itemHeight = 0;
            if (popupAdapter.getCount() > 0) {
                View v = popupAdapter.getView(0, null, popupList);
                v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                // Example: two rows of 48 px with a 1 px divider give 48*2 + 1*1 = 97 px. An empty
                // adapter leaves 0, so the popup wraps its content.
                itemHeight = v.getMeasuredHeight() * popupAdapter.getCount()
                        + popupList.getDividerHeight()
                        * (popupAdapter.getCount() - 1);
            }
            int maxHeight = screenSize(false);
            int height = itemHeight > maxHeight ? maxHeight : LayoutParams.WRAP_CONTENT;

            // The popup spans the full screen width.
            sortPopup = new PopupWindow(content, screenSize(true), height);
            sortPopup.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // Focus plus a non-null background lets the popup take key events and close on outside
            // touches, which fires PopupDismissListener.
            sortPopup.setFocusable(true);
            sortPopup.setOnDismissListener(new PopupDismissListener(this));
        }
        // Setting the adapter on every show rebinds the rows, so the check mark follows the
        // current ascending value.
        popupList.setAdapter(popupAdapter);
        popupList.setOnItemClickListener(this);
        int[] loc = new int[2];
        sortLabel.getLocationInWindow(loc);
        // Centres the popup under the label. Example: label 200 px wide at x=50 with 600 px of
        // content gives (200-600)/2+50 = -150.
        int x = (sortLabel.getWidth() - sortPopup.getContentView()
                .getMeasuredWidth()) / 2 + loc[0];
        int y = loc[1] + sortLabel.getHeight();
        sortPopup.showAtLocation(sortLabel, Gravity.NO_GRAVITY, x, y);
        // Turns the arrow up. PopupDismissListener turns it back down when the popup closes.
        arrowIcon.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.rotate_up));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.bottom_close:
                finish();
                return;
            case R.id.badge:
            case R.id.sort_by:
                showSortMenu();
                return;
            case R.id.send:
                submitReply();
                return;
            case R.id.profile_photo:
                openProfile(v);
                return;
            default:
                break;
        }
        // Any id not handled above is passed to the parent activity's handler.
        super.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // While the input box has focus, any item tap only hides the keyboard. If the box is
        // empty, it also drops any reply target held in its tag and restores the default hint.
        if (inputBox.hasFocus()) {
            AppUtils.hideKeyboard(this, inputBox);
            inputBox.clearFocus();
            String text = inputBox.getText().toString().trim();
            if (text.length() == 0) {
                inputBox.setText("");
                inputBox.setHint(R.string.input_hint);
                inputBox.setTag(null);
            }
        } else if (arg1 instanceof LoadMoreCell) {
            loadMoreReplies();
        } else if (isSelectableItem(arg1) && arg2 == 0 && !ascending) {
            onSortChanged(false, true);
            this.ascending = true;
            updateSortLabel();
        } else if (isSelectableItem(arg1) && arg2 == 1 && ascending) {
            onSortChanged(true, false);
            this.ascending = false;
        }
        // The popup is closed after any item click and the label is synced. This also covers the
        // descending branch, which does not call updateSortLabel itself.
        if (sortPopup != null) {
            sortPopup.dismiss();
            updateSortLabel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because a subclass may not have assigned inputBox yet.
        if (inputBox != null) {
            inputBox.clearFocus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (requestHolder != null) {
            requestHolder.cancel();
        }
    }

}
