package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;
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
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

/**
 * An adapter that lazy-loads the replies of a thread. Position 0 is either the header or a cell that loads
 * earlier replies, and the last position is a cell that loads later replies.
 */
public abstract class BaseThreadReplyAdapter extends BaseAdapter
{
    /**
     * The thread id is sent with every reply request; the list view is where rows are inflated,
     * and its own header rows shift scroll positions in RefreshRepliesCallback.
     */
    protected Context context;
    protected ListView listView;
    protected String threadId;

    protected int itemLayoutId;
    /**
     * Null until the thread has been loaded. Null together with an empty list makes
     * loadLaterReplies fetch the thread and its replies in one request.
     */
    protected Integer headerLikeCount;
    protected List<Reply> replies;
    /**
     * While true, position 0 shows the load-more-start cell instead of the header.
     * canLoadMoreLater starts true so that reaching the last reply asks for more.
     */
    protected boolean hasMoreEarlier;
    protected boolean canLoadMoreLater;

    protected LoadMoreCell loadMoreStartCell;
    protected LoadMoreCell loadMoreEndCell;

    /**
     * Non-null while a request is pending. The callbacks set them back to null in onFinish, so at
     * most one earlier and one later request run at a time.
     */
    protected com.android.volley.Request<?> refreshRequest;
    protected com.android.volley.Request<?> moreRequest;

    /**
     * The two load-more cells are inflated once here and returned as they are for their rows,
     * never rebuilt from convertView.
     */
    protected BaseThreadReplyAdapter(Context context, ListView listView, String threadId, int itemLayoutId,
            Integer headerLikeCount)
    {
        this.context = context;
        this.listView = listView;
        this.threadId = threadId;

        this.itemLayoutId = itemLayoutId;
        this.headerLikeCount = headerLikeCount;
        this.replies = new ArrayList<Reply>();
        this.hasMoreEarlier = false;
        this.canLoadMoreLater = true;

        loadMoreStartCell = (LoadMoreCell)LayoutInflater.from(this.context).inflate(R.layout.load_more_start_cell_layout,
                this.listView, false);
        loadMoreEndCell = (LoadMoreCell)LayoutInflater.from(this.context).inflate(R.layout.load_more_end_cell_layout,
                this.listView, false);
    }

    /**
     * Reply rows start after the leading row, so position 1 is replies.get(0).
     */
    protected View fillReplyView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        }

        Reply reply = (Reply)getItem(position);

        // The last reply is shown: load the later replies.
        if (position == getCount() - 2 && canLoadMoreLater) {
            loadLaterReplies(false);
        }

        // The first reply is shown: load the earlier replies.
        if (position == 1 && hasMoreEarlier) {
            loadEarlierReplies(false);
        }

        TextView replyLikeView = (TextView)convertView.findViewById(R.id.reply_like_view);
        replyLikeView.setSelected(AccountManager.getSessionManager(context).isReplyLiked(reply.getId()));
        replyLikeView.setText(String.valueOf(reply.getLike()));

        QiniuNetworkImageView avatarView = (QiniuNetworkImageView)convertView.findViewById(R.id.reply_avatar_view);
        AccountManager.getInstance(context).loadProfileImage(reply.getUsername(), reply.getProfileImage(), avatarView);
        // The context must implement View.OnClickListener or this cast throws. The reply stored in
        // the tag tells the listener which avatar was tapped.
        avatarView.setOnClickListener((View.OnClickListener)context);
        avatarView.setTag(reply);

        TextView replyTimeView = (TextView)convertView.findViewById(R.id.reply_time_view);
        replyTimeView.setText(AppUtils.formatElapsedTime(context, reply.getPublishTime()));

        TextView replyNickView = (TextView)convertView.findViewById(R.id.reply_nick_view);
        replyNickView.setText(reply.getNick());

        TextView replyContentView = (TextView)convertView.findViewById(R.id.reply_content_view);
        String replyMessage = reply.getContent();
        // A reply addressed to someone shows the formatted reply_to_desc text before its content.
        if (reply.getReplyToNick() != null) {
            String prefix = String.format(context.getString(R.string.reply_to_desc), reply.getReplyToNick());
            replyContentView.setText(prefix + replyMessage);
        } else {
            replyContentView.setText(replyMessage);
        }

        convertView.setTag(reply);
        return convertView;
    }

    protected abstract View getHeaderView(View convertView, ViewGroup parent, Integer likeCount);

    /**
     * The first and last rows are never replies. With 3 replies getCount() is 5: row 0 is the
     * header or start cell, rows 1 to 3 are replies, row 4 is the end cell.
     */
    protected ThreadReplyViewType getViewType(int position)
    {
        if (position == 0) {
            return hasEarlierReplies() ? ThreadReplyViewType.HEADER : ThreadReplyViewType.LOAD_MORE_START;
        } else if (position == getCount() - 1) {
            return ThreadReplyViewType.LOAD_MORE_END;
        } else {
            return ThreadReplyViewType.REPLY;
        }
    }

    /**
     * Updates the reply list.
     *
     * If the adapter is empty, the input list becomes the reply list.
     *
     * If the adapter is not empty, we look for the last reply id of the existing reply list in the input list
     * and append all the replies that follow it. If the id is not found, the input list replaces
     * {@link #replies} and {@link #hasMoreEarlier} takes the given value.
     */
    public void updateReplies(List<Reply> replyList, boolean hasEarlier)
    {
        if (!replies.isEmpty()) {
            final String lastId = replies.get(replies.size() - 1).getId();
            // Stays 0 when the id is not found. A match at index i stores i + 1, so only later
            // replies are appended: last id at index 2 of 5 appends input items 3 and 4.
            int lastIdIndex = 0;

            for (int i = 0; i < replyList.size(); i++) {
                if (replyList.get(i).getId().equals(lastId)) {
                    lastIdIndex = i + 1;
                    break;
                }
            }

            if (lastIdIndex > 0) {
                replies.addAll(replyList.subList(lastIdIndex, replyList.size()));
            } else {
                // The input list itself becomes the reply list, so the callbacks' later addAll
                // calls change the caller's list too.
                replies = replyList;
                hasMoreEarlier = hasEarlier;
            }
        } else {
            replies = replyList;
            hasMoreEarlier = hasEarlier;
        }

        // Set after every update, so reaching the last reply no longer loads later replies.
        canLoadMoreLater = false;

        notifyDataSetChanged();

        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        if (moreRequest != null) {
            moreRequest.cancel();
        }
    }

    /**
     * Loads the replies that are earlier than the earliest one in the list.
     */
    public void loadEarlierReplies(boolean showEmptyToast)
    {
        // Ignored while an earlier-replies request is pending. Needs at least one reply, since
        // replies.get(0) throws on an empty list.
        if (refreshRequest == null) {
            loadMoreStartCell.setLoading(true);
            String earliestId = replies.get(0).getId();
            refreshRequest = ApiClient.getInstance(context).getReplies(threadId, null, earliestId, true,
                    new RefreshRepliesCallback(this, context, showEmptyToast));
        }
    }

    protected boolean hasEarlierReplies()
    {
        // The header is shown once there are no earlier replies left to load.
        return !hasMoreEarlier;
    }

    public void loadLaterReplies(boolean showEmptyToast)
    {
        if (moreRequest == null) {
            loadMoreEndCell.setLoading(true);

            // Holds the id of the last reply, or null while the list is empty.
            String earliestId = replies.isEmpty() ? null : replies.get(replies.size() - 1).getId();

            // The header like count should only be null if the thread header hasn't been loaded. In this case, the
            // reply list should be empty.
            if (headerLikeCount == null && replies.isEmpty()) {
                moreRequest = ApiClient.getInstance(context).getRepliesAndThread(threadId, (String)null,
                        (ResponseListener)new ThreadRepliesCallback(this, context, showEmptyToast));
            } else {
                // Only logged: the plain replies request below is still sent, and the header keeps
                // a null like count.
                if (headerLikeCount == null) {
                    Log.e("PRIRENO_DEBUG", "The header like count is not loaded while the reply list is not empty");
                }
                moreRequest = ApiClient.getInstance(context).getReplies(threadId, earliestId, null, true,
                        new MoreRepliesCallback(this, context, showEmptyToast));
            }
        }
    }
    @Override
    public int getCount()
    {
        // One extra row before and one after the replies, so the count is at least 2 even with no
        // replies.
        return replies.size() + 2;
    }

    @Override
    public Object getItem(int position)
    {
        switch(getViewType(position)) {
            case REPLY:
                // Shifted by one for the leading header or start cell.
                return replies.get(position - 1);
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change when earlier replies are inserted at the front.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Ordinals lie in 0 to getViewTypeCount() - 1, the range item view types must stay in.
        return getViewType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        switch(getViewType(position)) {
            case HEADER:
                // The like count may still be null here if the thread has not been loaded.
                return getHeaderView(convertView, parent, headerLikeCount);
            case REPLY:
                return fillReplyView(position, convertView, parent);
            case LOAD_MORE_START:
                return loadMoreStartCell;
            case LOAD_MORE_END:
                return loadMoreEndCell;
            default:
                return null;
        }
    }

    @Override
    public int getViewTypeCount()
    {
        return ThreadReplyViewType.values().length;
    }
}
