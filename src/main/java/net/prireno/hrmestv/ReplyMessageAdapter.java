/*
 * Backs the reply message list: each message gets a sideways-scrollable row, and one extra last
 * position holds the shared load-more cell. Pull-to-refresh sends a request anchored on the first
 * message's id, and load-more sends one anchored on the last message's id; starting either cancels
 * a pending one of the other kind. Showing the last message row starts a load-more by itself.
 * Tapping a row marks the message read in the message cache, and for info replies it also opens
 * the reply thread.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.MessageCache;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class ReplyMessageAdapter extends BaseAdapter {
    Context context;
    List<Message> messages = new ArrayList<>();
    private View.OnClickListener clickListener;
    private int itemWidth;
    /**
     * Non-null while a load-more request is pending. It blocks another load-more and is cleared in
     * ReplyMessageLoadMoreCallback.onFinish.
     */
    com.android.volley.Request<?> loadMoreRequest;
    LoadMoreCell loadMoreCell;
    /**
     * Non-null while a refresh is pending; refreshMessages returns at once while it is set.
     */
    com.android.volley.Request<?> refreshRequest;
    MessageCache messageCache;
    /**
     * Taken from the latest server response; it gates both the automatic load-more and the
     * visibility of the load-more cell.
     */
    boolean hasMore;
    /**
     * The row currently scrolled open, if any; a tap while it is set only closes it.
     */
    HorizontalScrollView openedRow;
    boolean hasNewTopItems;   // set when the first refresh brought new messages
    boolean firstLoad;        // true until the first refresh has succeeded
    
    /**
     * Copies the given messages into its own list, so later changes to the caller's list don't
     * show here. The load-more cell is inflated once against the list view for its layout params
     * but not attached, and that same cell fills the last position every time.
     */
    public ReplyMessageAdapter(Context context, View.OnClickListener listener, ListView listView, List<Message> messages, int itemWidth) {
        this.context = context;
        this.clickListener = listener;
        this.itemWidth = itemWidth;
        this.messageCache = AccountManager.getChatManager(context);
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.load_more, listView, false);
        this.messages.addAll(messages);
        hasNewTopItems = false;
        firstLoad = true;
        messageCache.setLoading(false);
    }
    
    private View getReplyView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        if (ret == null) {
            ret = LayoutInflater.from(context).inflate(R.layout.row_reply2_scrollable, parent, false);
        }
        Message message = (Message) getItem(position);
        // Load more
        if ((position == getCount() - 2) && hasMore) {
            // Position getCount() - 2 is the last message, since the last position is the
            // load-more cell: with 3 messages getCount() is 4, so position 2 triggers this. The
            // cast means the adapter's context must implement ReadyListener.
            loadMoreMessages(false, (ReadyListener)context);
        }
        View rl = ret.findViewById(R.id.replyMainView);
        rl.setTag(message);
        rl.setOnClickListener(clickListener);
        rl = ret.findViewById(R.id.rowScroll);
        ViewGroup.LayoutParams lp = rl.getLayoutParams();
        // Content is the item width less padding on both sides, e.g. 720 px with 16 px padding
        // gives 688 px.
        lp.width = this.itemWidth - context.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2;
        rl.setLayoutParams(lp);
        rl.setTag(message);
        rl.setOnClickListener(clickListener);

        
        // Time
        TextView timeView = (TextView) ret.findViewById(R.id.messageTime);
        timeView.setText(AppUtils.formatElapsedTime(context, message.getTime()));
        
        // Nick name
        TextView view = (TextView) ret.findViewById(R.id.messageNick);
        view.setText(message.getNick());
        
        // Reply message string
        String replyString = context.getString(R.string.reply_message);
        view = (TextView) ret.findViewById(R.id.messageBody);
        view.setText(replyString);
        
        view = (TextView) ret.findViewById(R.id.replyMessage);
        view.setText(message.getDetail());
        
        // profile
        QiniuNetworkImageView profileView = (QiniuNetworkImageView) ret.findViewById(R.id.profileImage);
        AccountManager.getInstance(context).loadProfileImage(message.getUsername(), message.getProfileImage(), profileView);
        profileView.setTag(message);
        profileView.setOnClickListener(clickListener);
        
        // Program ids map to programs, and episode ids map to a pair whose first value is the
        // episode's program; either way the quote shows that program's name.
        PersistentProgramCache cache = PersistentProgramCache.getInstance(context);
        Map<String, Program> programMap = cache.getProgramsById();
        Map<String, Pair<Program, Integer>> episodeMap = cache.getEpisodesById();
        
        // user quote
     // program name
        String quotPrograme = null;
        // Program ids are checked before episode ids. An id found in neither map leaves
        // quotPrograme null, and the quote text is cleared.
        if (programMap.containsKey(message.getProgramOrEpisodeId())) {  
            quotPrograme = programMap.get(message.getProgramOrEpisodeId()).getName();
        } else if (episodeMap.containsKey(message.getProgramOrEpisodeId())) {
        	quotPrograme = episodeMap.get(message.getProgramOrEpisodeId()).first.getName();
        }
        String quote = message.getQuote();
        view = (TextView) ret.findViewById(R.id.quoteMessage);
        // The template receives the program name through String.format.
        String template = context.getString(R.string.quote_template);
        if (quotPrograme != null) {
            view.setText(String.format(template, quotPrograme));
        } else {
            view.setText("");
        }
        
        HorizontalScrollView scrollView = (HorizontalScrollView) ret.findViewById(R.id.hScrollView);
        // Recycled rows come back scrolled to the start; if this view was the row recorded as
        // open, that record is dropped so the next tap isn't taken as closing it.
        scrollView.scrollTo(0, 0);
        if (openedRow == scrollView) {
            openedRow = null;
        }
        scrollView.setOnTouchListener(new ReplyTouchListener(this));
        
        //已读/未读tag
        View tag = ret.findViewById(R.id.replyTag);
        // Status 0 leaves the tag unselected; any other status, such as the 1 set by
        // updateMessage, selects it.
        if(message.getMessageStatus() == 0) {
        	tag.setSelected(false);
        } else {
        	tag.setSelected(true);
        }
        ret.setTag(message);
        
        return ret;
    }

    /**
     * Only the final position, one past the last message, is the load-more cell; with an empty
     * list, position 0 is that cell.
     */
    private ReplyItemType getItemType(int position) {
        if (position == getCount() - 1) {
            return ReplyItemType.LOAD_MORE_END;
        }
        return ReplyItemType.REPLY;
    }
    
    /**
     * Called from the load-more callback's isCanceled; it only asks the listener for a login.
     */
    void finishLoading(ReadyListener readyListener) {
        readyListener.onLoginRequired();
    }
    
    /**
     * Finds the message by equals. If found, it sets status 1, writes the message back, saves the
     * whole list to messageCache and redraws. A message not in the list (index -1) changes
     * nothing, not even its own status.
     */
    private void updateMessage(Message msg) {
        int index = messages.indexOf(msg);
        if (index != -1) {
        	msg.setMessageStatus(1);
            messages.set(index, msg);
            messageCache.setMessages(messages);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Asks the server for the unread count only when logged in; UnreadNotificationCallback handles
     * the reply.
     */
    final void refreshUnreadNotification() {
        if (AccountManager.getUserSession(context).isLoggedIn()) {
            ApiClient.getInstance(context).getUnreadCount(AccountManager.getUserSession(context), new UnreadNotificationCallback(this, context));
        }
    }
    
    /**
     * The view's tag must hold a Message. Every tapped message is marked read, but only type
     * "replyInfo" also opens the reply thread.
     */
    public void onItemClick(View rowScroll) {
    	if (openedRow != null) {
    		openedRow.smoothScrollTo(0, 0);
    		openedRow = null;
    	} else {
	        Message msg = (Message) rowScroll.getTag();
	        PersistentProgramCache.getInstance(context);
	        
            // replies to an info open its reply thread
            if (msg.getType().equals("replyInfo")) {
				// The thread screen gets the episode, the thread id as info id and the reply to
				// show, flagged as a hot reply.
				Intent intent = new Intent(context, InfoDetailReplyActivity.class);
				intent.putExtra("episodeId", msg.getProgramOrEpisodeId());
				intent.putExtra("infoId", msg.getThreadId());
				intent.putExtra("replyId", msg.getReplyId());
				intent.putExtra("isHotReply", true);
				context.startActivity(intent);
                
            } 
            updateMessage(msg);
    	}
    }
    
    /**
     * The view's tag must hold the Message. Cancel goes to ResetScrollClickListener, and OK hands
     * the message and callback to DeleteReplyClickListener.
     */
    public void showDeleteDialog(View replyView, final ListUpdateListener callback) {
    	final Message message = (Message) replyView.getTag();
    	AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getResources().getString(R.string.delete_menu_text));
        alertDialog.setMessage(context.getResources().getString(R.string.delete_episode_confirm_text));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,  context.getResources().getString(R.string.cancel_button), new ResetScrollClickListener(this));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,  context.getResources().getString(R.string.ok_button), new DeleteReplyClickListener(this, message, callback));
        alertDialog.show();
    }

    public void refreshMessages(IPullToRefresh<ListView> refreshView, ReadyListener readyListener, ListLoadedListener listener) {
        if (refreshRequest != null) {
            return;
        }
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }
        
        // When logged out no request is sent, and the pull is handed to RefreshViewRunnable 300 ms
        // later, posted on the list view.
        if (!AccountManager.getUserSession(context).isLoggedIn()) {
            ListView listView = refreshView.getRefreshableView();
            listView.postDelayed(new RefreshViewRunnable(this, refreshView), 300);
            return;
        }
        
        if (hasNewTopItems) {
            hasNewTopItems = false;
            messageCache.setLoading(false);
        }
        
        loadMoreCell.setLoading(true);
        // The first message's id is the anchor, or null for an empty list; refresh passes true
        // where load-more passes false.
        String lastId = messages.isEmpty() ? null : messages.get(0).getId();
        refreshRequest = ApiClient.getInstance(context).getReplyMessages(AccountManager.getUserSession(context), lastId, true, new RefreshMessageCallback(this, context, readyListener, listener, refreshView));
    }
    
    /**
     * Ignored while a load-more is pending or when logged out; otherwise a pending refresh is
     * cancelled. isHitEnd reaches the callback, which toasts when the page comes back empty.
     */
    public void loadMoreMessages(boolean isHitEnd, ReadyListener readyListener) {
        if ((loadMoreRequest != null) || !AccountManager.getUserSession(context).isLoggedIn()) {
            return;
        }
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        
        loadMoreCell.setLoading(true);
        // Load-more anchors on the last message, and ReplyMessageLoadMoreCallback appends its results.
        String lastId = messages.isEmpty() ? null : messages.get(messages.size()-1).getId();
        loadMoreRequest = ApiClient.getInstance(context).getReplyMessages(AccountManager.getUserSession(context), lastId, false, new ReplyMessageLoadMoreCallback(this, context, readyListener, isHitEnd));
    }

    @Override
    public int getCount() {
        // One more than the message count, for the load-more cell, so an empty list still has 1
        // row.
        return messages.size() + 1;
    }
    
    @Override
    public Object getItem(int position) {
        // The load-more position yields null.
        Object ret = null;
        switch (getItemType(position)) {
        case REPLY:
            ret = messages.get(position);
            break;
        case LOAD_MORE_END:
        default:
            break;
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Ordinals stay within 0 to getViewTypeCount() - 1, as list view recycling requires.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = null;
        switch (getItemType(position)) {
        case REPLY:
            ret = getReplyView(position, convertView, parent);
            break;
        case LOAD_MORE_END:
            ret = getLoadMoreView();
            break;
        }
        return ret;
    }
    
    private View getLoadMoreView() {
        // Shown only when there is at least one message and more exist; INVISIBLE keeps the cell's
        // space in the layout.
        loadMoreCell.setVisibility((getCount() > 1) && hasMore ? View.VISIBLE : View.INVISIBLE);
        return loadMoreCell;
    }
    
    @Override
    public int getViewTypeCount() {
        return ReplyItemType.values().length;
    }
}
