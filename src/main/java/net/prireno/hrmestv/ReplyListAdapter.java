/*
 * Abstract adapter showing the replies followed by one footer, the load-more cell, so getCount is
 * always replies plus one. Subclasses implement loadReplies to fetch pages and maintain replies,
 * cursor, offset and hasMore. reload clears the list and resets cursor and offset before asking
 * again. Each reply row binds its like state from the session manager, with likeMode choosing the
 * UGC or plain like store. Both the row and its profile icon are tagged with their Reply, which
 * the activity's click handlers read back.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public abstract class ReplyListAdapter extends BaseAdapter {
    protected Context context;
    protected List<Reply> replies;
    protected LoadMoreCell footer;
    protected String query;
    protected String cursor;
    protected boolean likeMode;
    protected int offset;
    protected boolean hasMore;
    protected com.android.volley.Request<?> request;


    public ReplyListAdapter(Context context, ListView listView, String query) {
        this.context = context;
        this.query = query;
        this.replies = new ArrayList<>();
        // Inflated once. Every footer position returns this same view.
        footer = (LoadMoreCell) LayoutInflater.from(this.context).inflate(R.layout.load_more_view, listView, false);
    }

    private View createReplyView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.reply_item, parent, false);
        }
        Reply pub = (Reply) getItem(i);
        // getCount()-2 is the last reply. Example: with 10 replies, count is 11, so binding
        // position 9 requests the next page, showing progress only when a cursor exists.
        if (i == getCount() - 2 && this.hasMore) {
            loadReplies(false, cursor != null, null);
        }
        TextView likeCount = (TextView) view.findViewById(R.id.like_count);
        boolean like = this.likeMode ? AccountManager.getSessionManager(this.context).isUgcReplyLiked(pub.getId()) : AccountManager.getSessionManager(this.context).isReplyLiked(pub.getId());
        likeCount.setSelected(like);
        likeCount.setText(String.valueOf(pub.getLike()));
        QiniuNetworkImageView icon = (QiniuNetworkImageView) view.findViewById(R.id.profile_photo);
        String profileImage = pub.getProfileImage();

        AccountManager.getInstance(this.context).loadProfileImage(pub.getUsername(), profileImage, icon);

        // The context must implement View.OnClickListener or this cast throws.
        icon.setOnClickListener((View.OnClickListener) this.context);
        icon.setTag(pub);
        TextView count = (TextView) view.findViewById(R.id.send_time);
        count.setText(AppUtils.formatElapsedTime(this.context, pub.getPublishTime()));
        TextView nick = (TextView) view.findViewById(R.id.nick);
        nick.setText(pub.getNick());
        TextView content = (TextView) view.findViewById(R.id.reply);
        String prefix = "";
        String text = pub.getContent();
        // Replies to someone get the reply_indicator text, formatted with that nick, in front of
        // their content.
        if (pub.getReplyToNick() != null) {
            prefix = String.format(this.context.getString(R.string.reply_indicator), pub.getReplyToNick());
        }
        text = prefix + text;
        content.setText(text);
        view.setTag(pub);
        return view;
    }

    private ReplyViewType viewTypeOf(int position) {
        // The last position is always the footer. With no replies, position 0 is the footer and
        // there are no reply rows.
        if (position == getCount() - 1) {
            return ReplyViewType.LOAD_MORE_END;
        } else {
            return ReplyViewType.REPLY;
        }
    }

    private View createFooterView() {
        // Shown only when at least one reply is listed and more can be loaded.
        footer.setVisibility(getCount() > 1 && this.hasMore ? View.VISIBLE : View.GONE);
        return footer;
    }

    /**
     * Unlike reload, this keeps cursor and offset.
     */
    public void clearReplies() {
        replies.clear();
        notifyDataSetChanged();
    }

    protected abstract void loadReplies(boolean z, boolean z2, ListRefreshListener listener);

    public void reload(boolean force, boolean showProgress, ListRefreshListener callback) {
        replies.clear();
        this.cursor = null;
        this.offset = 0;
        loadReplies(force, showProgress, callback);
    }

    @Override
    public int getCount() {
        return this.replies.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        switch (viewTypeOf(position)) {
            case REPLY:
                return this.replies.get(position);
            case LOAD_MORE_END:
                return null;
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(position).ordinal();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (viewTypeOf(position)) {
            case REPLY:
                return createReplyView(position, view, parent);
            case LOAD_MORE_END:
                return createFooterView();
            default:
                return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled reply rows and the footer from being swapped into each
        // other's positions.
        return ReplyViewType.values().length;
    }

}
