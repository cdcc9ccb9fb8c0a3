/*
 * Feeds a ListView with post rows followed by one load-more footer row, binding each post's
 * author, time, text, first tag, first image and like and reply counts. Subclasses supply paging
 * through fetchPage and getNextPageToken, which bindPostView calls when the last post row is
 * bound. One shared click listener serves the row's clickable views, each carrying its post as its
 * tag. Likes go through requestLike, which allows one request at a time via pendingRequest;
 * LikeRequestCallback clears it on finish, and the animation listeners write the server result
 * back through updateLikeState.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

import org.apache.commons.lang3.StringUtils;

public abstract class UgcPostAdapter extends BaseAdapter {
    protected Context context;
    protected LoadMoreCell loadMoreCell;
    /**
     * Loaded posts; the footer is not stored here, so every row but the last maps to items.get(i).
     */
    protected List<UgcResponse> items = new ArrayList<>();
    /**
     * When true, rows hide the author's profile block and nickname.
     */
    private boolean hideAuthor;
    /**
     * The like request in flight, or null; package-visible so LikeRequestCallback.onFinish can
     * clear it.
     */
    ProgressRequest<?> pendingRequest;
    private ApiClient requestManager;
    private View.OnClickListener clickListener;
    private ListView listView;

    protected abstract void fetchPage(boolean z, String str);

    protected abstract String getNextPageToken();

    protected abstract void refreshData(com.handmark.pulltorefresh.library.IPullToRefresh<ListView> pullToRefreshListView, ListRefreshListener listRefreshListener);

    public UgcPostAdapter(Context context, View.OnClickListener clickListener, ListView listView, boolean hideAuthor) {
        this.context = context;
        this.hideAuthor = hideAuthor;
        this.clickListener = clickListener;
        this.listView = listView;
        this.requestManager = ApiClient.getInstance(context);
        // Inflated once and returned for every footer row, so the footer never comes from a
        // recycled convertView.
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.cell_load_more_end, listView, false);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // One more than the post count for the footer, so an empty list still reports one row.
        return this.items.size() + 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        switch (itemTypeAt(i)) {
            case UGC_POST:
                return this.items.get(i);
            default:
                // The footer row has no data item.
                return null;
        }
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.Adapter
    public int getItemViewType(int i) {
        // The enum ordinal is the view type, keeping it within 0 to getViewTypeCount() minus 1 as
        // ListView requires.
        return itemTypeAt(i).ordinal();
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (itemTypeAt(i)) {
            case UGC_POST:
                return bindPostView(i, view, viewGroup);
            case LOAD_MORE_END:
                return bindLoadMore();
            default:
                return null;
        }
    }

    private View bindPostView(int i, View view, ViewGroup viewGroup) {
        UgcResponse ugcResponse;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.cell_ugc, viewGroup, false);
        } else {
            // A recycled row may still show the previous post's like highlight and GIF marker, so
            // both are reset before rebinding.
            view.findViewById(R.id.layout_like).setSelected(false);
            view.findViewById(R.id.image_gif).setVisibility(View.INVISIBLE);
        }
        UgcResponse ugcResponse2 = (UgcResponse) getItem(i);
        if (ugcResponse2 != null) {
            // Binding the last post row asks the subclass for the next page; with 10 posts
            // getCount() is 11, so index 9 triggers fetchPage.
            if (i == getCount() - 2) {
                fetchPage(false, getNextPageToken());
            }
            View findViewById = view.findViewById(R.id.layout_ugc_outer);
            // Clickable views carry the post as their tag so the shared clickListener can tell
            // which post was tapped.
            findViewById.setTag(ugcResponse2);
            findViewById.setOnClickListener(this.clickListener);
            // The row index is tagged on a separate view for handlers that need the position
            // rather than the post.
            view.findViewById(R.id.layout_position).setTag(Integer.valueOf(i));
            TextView textView = (TextView) view.findViewById(R.id.text_nick);
            View findViewById2 = view.findViewById(R.id.layout_profile);
            textView.setText(ugcResponse2.getUgcAuthorResponse().getNick());
            QiniuNetworkImageView qiniuNetworkImageView = (QiniuNetworkImageView) view.findViewById(R.id.image_profile);
            AccountManager.getInstance(this.context).loadProfileImage(ugcResponse2.getUgcAuthorResponse().getUserName(), ugcResponse2.getUgcAuthorResponse().getProfileImage(), qiniuNetworkImageView);
            qiniuNetworkImageView.setTag(ugcResponse2);
            qiniuNetworkImageView.setOnClickListener(this.clickListener);
            findViewById2.setVisibility(this.hideAuthor ? View.GONE : View.VISIBLE);
            textView.setVisibility(this.hideAuthor ? View.GONE : View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_time)).setText(AppUtils.formatElapsedTime(this.context, ugcResponse2.getCreatedTime() / 1000));
            TextView textView2 = (TextView) view.findViewById(R.id.text_content);
            // The text row is hidden when the content is null or empty.
            if (ugcResponse2.getContent() == null || StringUtils.isEmpty(ugcResponse2.getContent())) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(ugcResponse2.getContent());
                textView2.setVisibility(View.VISIBLE);
            }
            TextView textView3 = (TextView) view.findViewById(R.id.text_tag);
            // Only the first tag is shown; it is hidden when there are no tags or the first tag's
            // name is empty.
            if (ugcResponse2.getUgcTagResponses() == null || ugcResponse2.getUgcTagResponses().size() == 0 || ugcResponse2.getUgcTagResponses().get(0).getName().equals("")) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setText(ugcResponse2.getUgcTagResponses().get(0).getName());
                textView3.setVisibility(View.VISIBLE);
            }
            // Image height is capped at four thirds of the display width; a 1080-pixel-wide
            // display gives a 1440-pixel maximum.
            int width = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 4 / 3;
            QiniuNetworkImageView qiniuNetworkImageView2 = (QiniuNetworkImageView) view.findViewById(R.id.image_ugc);
            qiniuNetworkImageView2.setAdjustViewBounds(true);
            qiniuNetworkImageView2.setMaxHeight(width);
            qiniuNetworkImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            View findViewById3 = view.findViewById(R.id.image_gif);
            if (!(ugcResponse2.getUgcImageResourcesResponse() == null || ugcResponse2.getUgcImageResourcesResponse().size() == 0)) {
                qiniuNetworkImageView2.setVisibility(View.VISIBLE);
                // Only the first image resource is loaded, and the GIF marker shows when its URL
                // contains ".gif".
                this.requestManager.loadImage(ugcResponse2.getUgcImageResourcesResponse().get(0).getImageUrl(), qiniuNetworkImageView2, true);
                findViewById3.setVisibility(!StringUtils.contains(ugcResponse2.getUgcImageResourcesResponse().get(0).getImageUrl(), ".gif") ? View.INVISIBLE : View.VISIBLE);
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous post's
                // image.
                qiniuNetworkImageView2.setImageDrawable(null);
                qiniuNetworkImageView2.setVisibility(View.GONE);
            }
            View findViewById4 = view.findViewById(R.id.layout_like);
            ugcResponse = ugcResponse2;
            findViewById4.setTag(ugcResponse);
            findViewById4.setOnClickListener(this.clickListener);
            // The like control's selected state mirrors isLiked; zero like and reply counts
            // display as empty text instead of 0.
            findViewById4.setSelected(ugcResponse.isLiked());
            ((TextView) view.findViewById(R.id.text_like_count)).setText(ugcResponse.getLikeNum() == 0 ? "" : String.valueOf(ugcResponse.getLikeNum()));
            View findViewById5 = view.findViewById(R.id.layout_reply_count);
            findViewById5.setTag(ugcResponse);
            findViewById5.setOnClickListener(this.clickListener);
            ((TextView) view.findViewById(R.id.text_reply_count)).setText(ugcResponse.getReplyNum() == 0 ? "" : String.valueOf(ugcResponse.getReplyNum()));
            View findViewById6 = view.findViewById(R.id.image_share);
            findViewById6.setOnClickListener(this.clickListener);
            findViewById6.setTag(ugcResponse);
        }
        return view;
    }

    // The last row is always the load-more footer.
    private ListItemType itemTypeAt(int i) {
        return i == getCount() + -1 ? ListItemType.LOAD_MORE_END : ListItemType.UGC_POST;
    }

    private View bindLoadMore() {
        // With no posts (getCount() of 1) the footer keeps its place but is invisible.
        this.loadMoreCell.setVisibility(getCount() == 1 ? View.INVISIBLE : View.VISIBLE);
        return this.loadMoreCell;
    }

    @Override // android.widget.Adapter
    public int getViewTypeCount() {
        // Two view types, one per enum constant, matching getItemViewType.
        return ListItemType.values().length;
    }

    /**
     * view is the like control whose tag holds the post and which contains the like-count text; i
     * is passed on to checkLogin. A like is sent only when checkLogin returns false, while an
     * unlike skips the check.
     */
    public void onLikeClicked(View view, int i) {
        UgcResponse ugcResponse = (UgcResponse) view.getTag();
        TextView textView = (TextView) view.findViewById(R.id.text_like_count);
        if (!ugcResponse.isLiked()) {
            if (!AccountManager.checkLogin((Activity) this.context, view, R.string.dialog_title_require_account, R.string.dialog_message_require_account_like, i)) {
                requestLike(true, ugcResponse, view, textView);
            }
        } else {
            requestLike(false, ugcResponse, view, textView);
        }
    }

    private void requestLike(boolean z, UgcResponse ugcResponse, View view, TextView textView) {
        // Taps while a like request is pending are dropped; LikeRequestCallback.onFinish resets
        // the field.
        if (this.pendingRequest == null) {
            this.pendingRequest = ApiClient.getInstance(this.context).likePost(z, ugcResponse.getPostId(), new LikeRequestCallback(this, this.context, z, view, textView, ugcResponse));
            // The progress popup is anchored to the adapter's list view.
            this.pendingRequest.showProgressPopup(this.listView);
        }
    }

    protected void removeResultItem(Intent intent, ListRefreshListener receiver) {
        // The index comes from the result intent's extraUgcPosition extra, 0 when absent; it must
        // be a valid index into items or remove throws.
        int i = intent.getIntExtra("extraUgcPosition", 0);
        this.items.remove(i);
        notifyDataSetChanged();
        receiver.onDataChanged(0);
    }

    /**
     * Called once the like or unlike animation ends. The server's count replaces the displayed
     * one, and the post model is updated so later rebinds in bindPostView show the same state.
     */
    final void updateLikeState(boolean z, View view, TextView textView, UgcResponse ugcResponse, UgcLikeResponse ugcLikeResponse) {
        view.setSelected(z);
        textView.setText(ugcLikeResponse.getLikeNum() == 0 ? "" : String.valueOf(ugcLikeResponse.getLikeNum()));
        ugcResponse.setIsLiked(z);
        ugcResponse.setLikeNum(ugcLikeResponse.getLikeNum());
    }
}
