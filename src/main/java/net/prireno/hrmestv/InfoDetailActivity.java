/*
 * Shows one Info item in a list-based detail screen. onCreate needs both the "episodeId" and
 * "info" extras and parses the info JSON with GsonUtils; onResume builds the InfoAdapter over the
 * list once and refreshes its like count on every resume. Taps on close, reply, subscribe, like
 * and share go through onClick. Like, subscribe and share take the Info from the tapped view's
 * tag, while sendReply serializes the info field into an InfoDetailReplyActivity intent. Like and
 * favorite state live in the account's session and sync managers, and onStart and onStop bracket
 * one "viewDetail" analytics event.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.FavoriteManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.view.LikeButton;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class InfoDetailActivity extends BaseDetailActivity implements ReadyListener {
    /**
     * Null until the first onResume; it is then kept, so the adapter is built once per activity
     * instance.
     */
    private InfoAdapter adapter2;

    /**
     * Parsed from the "info" extra in onCreate and read by sendReply, getReplyTargetId, onResume
     * and onStart.
     */
    private Info info;
    private String episodeId;

    @Override
    protected int getDetailType() {
        // Fixed type code handed to BaseDetailActivity.
        return 1;
    }

    @Override
    protected void onTabSelected(int position) {

    }

    private void toggleLike(View view) {
        // Disabled before anything else so a second tap cannot start another toggle; this method
        // never enables the view again.
        view.setEnabled(false);
        // The detail cards show the count in likes (menu_like) or like_text (like_container, like).
        TextView amountView = (TextView) view.findViewById(view.getId() == R.id.menu_like ? R.id.likes : R.id.like_text);
        // The counted Info is the one tagged on the view, not the info field. A view with no tag
        // fails at info.getId().
        Info info = (Info) view.getTag();
        if (!AccountManager.getSessionManager(this).isInfoOrThreadLiked(info.getId())) {
            // A true result from requireLogin means a login is required, so nothing changes.
            // getLikeLoginRequestCode() supplies the request code, 3.
            if (!AccountManager.checkLogin(this, view, R.string.require_login, R.string.require_login_like, getLikeLoginRequestCode())) {
                AccountManager.getSessionManager(this).likeInfoOrThread(info.getId());
                // Bumps the cached count before the animation starts, e.g. a count of 12 is shown
                // as "13" at once.
                info.amendLike(1);
                amountView.setText(String.valueOf(info.getLike()));
                LikeButton button = (LikeButton) view.findViewById(R.id.like_icon);
                button.animateLike(new LikeAddCallback(this, view));

            }
        } else {
            // Unliking needs no login check; the view is deselected and the count drops at once,
            // e.g. 13 to 12.
            view.setSelected(false);
            AccountManager.getSessionManager(this).unlikeInfoOrThread(info.getId());
            info.amendLike(-1);
            amountView.setText(String.valueOf(info.getLike()));
            LikeButton button = (LikeButton) view.findViewById(R.id.like_icon);
            button.animateUnlike(new LikeRemoveCallback(this, view));
        }
    }

    private void subscribe(Info info) {
        AccountManager.getSyncManager(this).favor(info, this);
    }

    private void toggleSubscribe(View subscribe) {
        Info info = (Info) subscribe.getTag();
        TextView subscribeText = (TextView) subscribe.findViewById(R.id.text);
        FavoriteManager favoriteManager = AccountManager.getSyncManager(this);
        // A null favorite id means the item is not yet subscribed. Request code 0 is passed to
        // checkLogin, and a true result ends the method with nothing changed.
        if (favoriteManager.findFavoriteId(info.getId()) == null) {
            if (AccountManager.checkLogin(this, null, R.string.require_login, R.string.require_login_favorites, 0)) {
                return;
            }
            subscribe(info);
            // The label flips to "unsubscribe" right after the favor call is made, without waiting
            // for the sync manager to report back through this ReadyListener.
            subscribeText.setSelected(true);
            subscribeText.setText(getString(R.string.unsubscribe));
        } else {
            // The id passed to unfavor is the stored favorite id looked up for this item, not the
            // item id itself.
            favoriteManager.unfavor(favoriteManager.findFavoriteId(info.getId()), this);
            subscribeText.setSelected(false);
            subscribeText.setText(getString(R.string.subscribe));
        }
    }

    private void sendReply() {
        com.google.gson.Gson gson = GsonUtils.gson();
        Intent detail1 = new Intent(this, InfoDetailReplyActivity.class);
        // Only the "info" JSON is sent. With no "isHotReply" extra, the reply screen's ascending
        // flag stays false.
        detail1.putExtra("info", gson.toJson(info));
        startActivity(detail1);
    }

    @Override
    public void onLoginRequired() {
        // Uses login request code 2, the same value getReplyLoginRequestCode returns.
        AccountManager.showLoginDialog(this, 2, false);
    }

    @Override
    protected int getLikeLoginRequestCode() {
        return 3;
    }

    @Override
    protected String getReplyTargetId() {
        return info.getId();
    }

    @Override
    protected int getReplyLoginRequestCode() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The like, menu_like and like_container ids all reach toggleLike; ids not listed here go
        // to the base class.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.add_friends:
                sendReply();
                break;
            case R.id.subscribe:
                toggleSubscribe(view);
                break;
            case R.id.like:
            case R.id.menu_like:
            case R.id.like_container:
                toggleLike(view);
                break;
            case R.id.share:
                onClickShare(view);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    public void onClickShare(View view) {
        // Shares the Info tagged on the tapped view.
        ShareChooserDialog dialog = new ShareChooserDialog(this, true, (Info) view.getTag(), null, null, null, null);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.simple_activity);
        Intent intent = getIntent();
        episodeId = intent.getStringExtra("episodeId");
        String infoJson = intent.getStringExtra("info");
        // Both extras are required. Calling finish() inside onCreate skips onStart and onResume,
        // so the unset listView and info are never read on this path.
        if (episodeId == null || infoJson == null) {
            Log.e("PRIRENO_DEBUG", "Invalid intent for " + getClass().getName());
            finish();
        } else {
            QiniuNetworkImageView cover = (QiniuNetworkImageView) findViewById(R.id.cover);
            View adder = findViewById(R.id.add_friends);
            adder.setOnClickListener(this);
            View close = findViewById(R.id.close);
            close.setOnClickListener(this);
            // Base-class field; onResume needs it set here before the adapter is attached.
            listView = (ListView) findViewById(R.id.list);
            if (infoJson != null) {
                info = GsonUtils.gson().fromJson(infoJson, Info.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter2 == null) {
            adapter2 = new InfoAdapter(this, info, null);
            listView.setAdapter(adapter2);
        }
        adapter2.loadLikeCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> map = new HashMap<>();
        if (info != null) {
            map.put("info", info.getId());
            map.put("name", info.getName());
            map.put("category", String.valueOf(info.getCategory()));
        }
        // Keyed by this.toString(), the same key onKVEventEnd uses, so begin and end pair up per
        // instance. When info is null, the map is sent empty.
        MobclickAgent.onKVEventBegin(this, "viewDetail", map, this.toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgent.onKVEventEnd(this, "viewDetail", this.toString());
    }
}
