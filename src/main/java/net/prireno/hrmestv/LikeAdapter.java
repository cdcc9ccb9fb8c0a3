package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.IPullToRefresh;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.NotificationLikeCache;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

/**
 * Adapter for the like-notification list: one row per message plus a trailing load-more cell, so
 * getCount() is always messages.size() + 1 and the last position never maps to a message.
 */
public class LikeAdapter extends BaseAdapter {
    Context context;
    List<Message> messages = new ArrayList<Message>();
    /**
     * At most one request of each kind is tracked. Each field is set back to null in its
     * callback's onFinish, and while it is non-null a new request of the same kind is refused.
     */
    Request<?> refreshRequest;
    Request<?> loadMoreRequest;
    NotificationLikeCache cache;
    LoadMoreCell loadMoreCell;
    boolean hasMore;
    boolean unreadShown;
    boolean firstLoad;
    /**
     * The row that is currently swiped open, if any. Touch handling keeps at most one row open at
     * a time.
     */
    HorizontalScrollView openedRow;
    private View.OnClickListener clickListener;
    private int itemWidth;

    public LikeAdapter(Context context, View.OnClickListener clickListener, ListView parent, List<Message> items, int itemWidth){
        this.context = context;
        this.clickListener = clickListener;
        this.itemWidth = itemWidth;
        cache = AccountManager.getGroupManager(context);
        messages.addAll(items);
        loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.list_load_more, parent, false);
        unreadShown = false;
        firstLoad = true;
        // This flag is reset here. RefreshCallback sets it again, together with unreadShown, only
        // when the first refresh returns messages.
        cache.setLoading(false);
    }

    private View getLoadMoreView() {
        // The cell is visible only when at least one message exists (count > 1) and the server
        // reported more pages. INVISIBLE rather than GONE keeps the cell's space.
        loadMoreCell.setVisibility(getCount() > 1 && hasMore ? View.VISIBLE : View.INVISIBLE);
        return loadMoreCell;
    }

    private View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_like_row, parent, false);
        }

        final Message message = (Message)getItem(position);

        // Binding the last message row, the one just above the load-more cell, starts an automatic
        // load-more. For example, with 10 messages getCount() is 11 and position 9 fires it. The
        // context must implement ReadyListener or this cast throws.
        if (position == getCount() - 2 && hasMore) {
            loadMore(false, (ReadyListener)context);
        }
        View placeholder = convertView.findViewById(R.id.conversation_delete_placeholder);
        placeholder.setTag(message);
        placeholder.setOnClickListener(clickListener);
        View row = convertView.findViewById(R.id.conversation_row);
        ViewGroup.LayoutParams params = row.getLayoutParams();
        // The row is itemWidth less the square margin on each side. For example, a 1080 px width
        // with a 16 px margin gives 1048 px.
        params.width = itemWidth - 2* context.getResources().getDimensionPixelSize(R.dimen.square_margin);
        row.setLayoutParams(params);
        row.setTag(message);
        row.setOnClickListener(clickListener);

        ((TextView)convertView.findViewById(R.id.conversation_timestamp)).setText(AppUtils.formatElapsedTime(context, message.getTime()));

        QiniuNetworkImageView contact = (QiniuNetworkImageView)convertView.findViewById(R.id.conversation_contact_pic);
        AccountManager.getInstance(context).loadProfileImage(message.getUsername(), message.getProfileImage(), contact);
        contact.setTag(message);
        contact.setOnClickListener(clickListener);
        ((TextView)convertView.findViewById(R.id.conversation_contact)).setText(message.getNick());
        ((TextView)convertView.findViewById(R.id.conversation_message_summary)).setText(message.getDetail());


        PersistentProgramCache progCache = PersistentProgramCache.getInstance(context);
        Map<String, Program> programs = progCache.getProgramsById();
        Map<String, Pair<Program, Integer>> episodes = progCache.getEpisodesById();
        String programName = null;
        // The id may be a program id or an episode id. Programs are checked first; for an episode,
        // the name of its program (pair.first) is used.
        if (programs.containsKey(message.getProgramOrEpisodeId())) {
            programName = programs.get(message.getProgramOrEpisodeId()).getName();
        } else if (episodes.containsKey(message.getProgramOrEpisodeId())) {
            Pair<Program, Integer> info = episodes.get(message.getProgramOrEpisodeId());
            programName = info.first.getName();
        }

        message.getQuote();
        TextView quoteView = (TextView) convertView.findViewById(R.id.quoted_comment);
        String likeQuoteFormat = context.getString(R.string.like_quote);

        if (programName != null) {
            quoteView.setText(String.format(likeQuoteFormat, programName));
        } else {
            quoteView.setText("");
        }

        HorizontalScrollView rowScroll = (HorizontalScrollView) convertView.findViewById(R.id.conversation_row_container);
        // A recycled view may still be scrolled open. It is reset, and openedRow is dropped if it
        // pointed at this view, so the new message does not appear swiped open.
        rowScroll.scrollTo(0, 0);
        if (openedRow == rowScroll) {
            openedRow = null;
        }
        rowScroll.setOnTouchListener(new ScrollTouchListener(this));

        final View likeIcon = convertView.findViewById(R.id.message_like_layout);
        // markAsRead sets status 1. Only status 0 leaves the like icon unselected.
        if (message.getMessageStatus() == 0) {
            likeIcon.setSelected(false);
        } else {
            likeIcon.setSelected(true);
        }
        return convertView;
    }

    private LikeItemType getItemType(int position) {
        // Only the final position is the load-more cell; every other position is a like row.
        if (position == getCount() - 1) {
            return LikeItemType.LOAD_MORE_END;
        }
        return LikeItemType.LIKE;
    }

    void requestActivityLoad(ReadyListener loadListener) {
        loadListener.onLoginRequired();
    }

    private void markAsRead(Message message) {
        // A message no longer in the list is ignored, and nothing is written to the cache.
        int messageIndex = messages.indexOf(message);
        if (messageIndex != -1) {
            message.setMessageStatus(1);
            messages.set(messageIndex, message);
            cache.setMessages(messages);
            notifyDataSetChanged();
        }
    }

    final void checkUnread() {
        // Skipped when logged out. UnreadCallback then stores the count and may broadcast it.
        if (AccountManager.getUserSession(context).isLoggedIn()) {
            ApiClient.getInstance(context).getUnreadCount(AccountManager.getUserSession(context), new UnreadCallback(this, context));
        }
    }

    public void onRowClick(View row) {
        // A tap while a row is swiped open only closes that row; it neither opens the message nor
        // marks it read.
        if (openedRow != null) {
            openedRow.smoothScrollTo(0, 0);
            openedRow = null;
        } else {
            Message message = (Message) row.getTag();
            PersistentProgramCache.getInstance(context);

            // Only "replyInfo" messages open a detail screen, but every tapped message is marked
            // read.
            if (message.getType().equals("replyInfo")) {
                Intent intent = new Intent(context, InfoDetailReplyActivity.class);
                intent.putExtra("episodeId", message.getProgramOrEpisodeId());
                intent.putExtra("infoId", message.getThreadId());
                intent.putExtra("replyId", message.getReplyId());
                intent.putExtra("isHotReply", true);
                context.startActivity(intent);
            }
            markAsRead(message);
        }
    }

    public void showDeleteDialog(View placeholder, ListUpdateListener listener) {
        Message message = (Message) placeholder.getTag();
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getResources().getString(R.string.dialog_notice));
        alertDialog.setMessage(context.getResources().getString(R.string.dialog_delete_message));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.dialog_no), new ResetScrollListener(this));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.dialog_yes), new DeleteClickListener(this, message, listener));
        alertDialog.show();
    }

    public void refresh(IPullToRefresh<ListView> listView, ReadyListener loadListener, ListLoadedListener pageListener) {
        // While a refresh is pending, further refresh calls do nothing.
        if (refreshRequest != null)
            return;
        // A load-more that is still pending gets g() before the refresh starts.
        if (loadMoreRequest != null)
            loadMoreRequest.cancel();
        // When logged out no request is sent, but the list's onRefreshComplete() is still run 300
        // ms later.
        if (!AccountManager.getUserSession(context).isLoggedIn()) {
            Runnable refreshCompleteRunnable = new LikeMessageRefreshDoneRunnable(this, listView);
            int MSG_INTERVAL = 300;
            listView.getRefreshableView().postDelayed(refreshCompleteRunnable, MSG_INTERVAL);
            return;
        }
        if (unreadShown) {
            unreadShown = false;
            cache.setLoading(false);
        }
        loadMoreCell.setLoading(true);
        // Refresh anchors on the newest message (index 0), and its results are prepended. An empty
        // list sends null.
        String replyTo = messages.isEmpty() ? null : messages.get(0).getId();
        refreshRequest = ApiClient.getInstance(context).likeMessage(AccountManager.getUserSession(context),
                replyTo, true, new RefreshCallback(this, context, loadListener, pageListener, listView));

    }

    public void loadMore(boolean userRequest, ReadyListener loadListener) {
        if (loadMoreRequest != null)
            return;
        if (!AccountManager.getUserSession(context).isLoggedIn())
            return;
        if (refreshRequest != null)
            refreshRequest.cancel();
        loadMoreCell.setLoading(true);
        // Load-more anchors on the last message, and its results are appended. An empty list sends
        // null.
        String replyTo = messages.isEmpty() ? null : messages.get(messages.size() - 1).getId();
        loadMoreRequest = ApiClient.getInstance(context).likeMessage(AccountManager.getUserSession(context),
                replyTo, false, new LikeMessageLoadMoreCallback(this, context, loadListener, userRequest));

    }

    @Override
    public int getViewTypeCount() {
        return LikeItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public int getCount() {
        // The extra position is the load-more cell.
        return messages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        switch (getItemType(position)) {
            case LIKE:
                return messages.get(position);

            case LOAD_MORE_END:

        }
        // The load-more position has no item, so null is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemType(position)) {
            case LIKE:
                return getItemView(position, convertView, parent);
            case LOAD_MORE_END:
                return getLoadMoreView();
        }
        return null;
    }

}
