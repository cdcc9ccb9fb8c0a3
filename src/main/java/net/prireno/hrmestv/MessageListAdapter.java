/*
 * Backs the followed-messages list: message rows plus one footer row holding a reused load-more
 * cell. Rows are horizontal scroll views that slide left to reveal a delete button, and the
 * adapter tracks the opened row so taps and other swipes can close it. Clicks on a row or its
 * delete button go to the fragment's listener, which calls back into onMessageClick or
 * showDeleteDialog; those read the Message from the view's tag. refresh and loadMore page by
 * message id, each cancelling the other.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.NotificationFollowedCache;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class MessageListAdapter extends BaseAdapter {
  /**
   * The constructor adds the given messages to this separate list, so later additions or removals
   * on the caller's list do not appear here.
   */
  List<Message> messages = new ArrayList<>();
  Context context;

  LoadMoreCell loadMoreCell;

  private int screenWidth;
  /**
   * The row currently scrolled open to its delete button, or null; set by SwipeTouchListener and
   * cleared whenever a row is closed.
   */
  HorizontalScrollView openedSwipeView;

  boolean pendingSync, hasMore, ready;
  /**
   * Non-null while a request is in flight; refresh and loadMore check them to avoid duplicates and
   * cancel each other.
   */
  com.android.volley.Request<?> refreshRequest, loadMoreRequest;
  NotificationFollowedCache messageStore;
  private View.OnClickListener clickListener;

  public MessageListAdapter(Context context,
      View.OnClickListener onClickListener,
      ListView listView,
      List<Message> messages,
      int screenWidth) {
    this.context = context;
    this.clickListener = onClickListener;
    this.screenWidth = screenWidth;
    messageStore = AccountManager.getContactManager(this.context);
    this.messages.addAll(messages);

    loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.cell_loadmore,
        listView, false);

    pendingSync = false;
    ready = true;
    messageStore.setLoading(false);
  }

  private View getFooterView() {
    View convertView = loadMoreCell;
    loadMoreCell.setVisibility((getCount() > 1 && hasMore) ? View.VISIBLE : View.INVISIBLE);
    return convertView;
  }

  private View getMessageView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.cell_message, parent, false);
    }

    Message message = (Message) getItem(position);

    // With the footer counted, count minus 2 is the last message; binding it prefetches when more
    // exist. The context must implement ReadyListener.
    if (position == getCount() - 2 && hasMore) {
      loadMore(false, (ReadyListener) context);
    }

    View delete = view.findViewById(R.id.cell_message_delete);
    // Both click targets carry the message as their tag, which onMessageClick and showDeleteDialog
    // read back.
    delete.setTag(message);
    delete.setOnClickListener(clickListener);

    View content = view.findViewById(R.id.cell_message);
    ViewGroup.LayoutParams params = content.getLayoutParams();
    // Content fills the screen minus both margins, pushing the delete button past the right edge
    // until the row is scrolled; e.g. a 1080 px screen with 16 px margins gives 1048 px.
    params.width = screenWidth - 2 * context.getResources().getDimensionPixelSize(
        R.dimen.cell_message_margin);
    content.setLayoutParams(params);

    content.setTag(message);
    content.setOnClickListener(clickListener);

    TextView timeView = (TextView) view.findViewById(R.id.cell_message_time);
    timeView.setText(AppUtils.formatElapsedTime(context, message.getTime()));

    QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.cell_message_avatar);

    AccountManager.getInstance(context).loadProfileImage(message.getUsername(), message.getProfileImage(), imageView);

    TextView nickView = (TextView) view.findViewById(R.id.cell_message_nick);
    nickView.setText(message.getNick());

    HorizontalScrollView scrollView = (HorizontalScrollView) view.findViewById(
        R.id.cell_message_scroll);

    // A recycled row starts closed; if it was the opened row, forget it because it now shows a
    // different message.
    scrollView.scrollTo(0, 0);
    if (openedSwipeView == scrollView) {
      openedSwipeView = null;
    }

    scrollView.setOnTouchListener(new SwipeTouchListener(this));

    View reddot = view.findViewById(R.id.cell_message_reddot);

    // Status 0 leaves the dot unselected; any other status, including the 1 set by markAsRead,
    // selects it.
    if (message.getMessageStatus() == 0) {
      reddot.setSelected(false);
    } else {
      reddot.setSelected(true);
    }

    return view;
  }

  private FollowedItemType getItemType(int position) {
    return (position == getCount() - 1) ? FollowedItemType.LOAD_MORE_END : FollowedItemType.FOLLOWED;
  }

  /**
   * Called with the listener only; unlike the duel adapter, the stored account is left as is.
   */
  void finishLoading(ReadyListener readyListener) {
    readyListener.onLoginRequired();
  }

  private void markAsRead(Message message) {
    // Only a message found by equality is updated; the whole list is then written back to the
    // store so the read status outlasts this adapter.
    int position = messages.indexOf(message);
    if (position != -1) {
      message.setMessageStatus(1);
      messages.set(position, message);
      messageStore.setMessages(messages);
      notifyDataSetChanged();
    }
  }

  /**
   * Asks for the unread count only when logged in; the reply goes to UnreadBroadcastCallback.
   */
  final void updateFooter() {
    if (AccountManager.getUserSession(context).isLoggedIn()) {
      ApiClient.getInstance(context).getUnreadCount(AccountManager.getUserSession(context), new UnreadBroadcastCallback(this, context));
    }
  }

  public void onMessageClick(View view) {
    // While a row is open, a tap only closes it; otherwise it opens the sender's profile, which
    // needs the context to be an Activity, and marks the message read.
    if (openedSwipeView != null) {
      openedSwipeView.smoothScrollTo(0, 0);
      openedSwipeView = null;
    } else {
      Message message = (Message) view.getTag();

      AccountManager.openUserProfile((Activity) context, message.getUsername(), message.getNick(), message.getProfileImage());
      markAsRead(message);
    }
  }

  public void showDeleteDialog(View view, ListUpdateListener listener) {
    Message message = (Message) view.getTag();
    AlertDialog dialog = new AlertDialog.Builder(context).create();
    dialog.setTitle(context.getResources().getString(R.string.message_confirm_title));
    dialog.setMessage(context.getResources().getString(R.string.message_confirm_message));
    // Cancel slides the opened row back; confirm hands the message to DeleteMessageListener, which
    // sends the delete.
    dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
        context.getResources().getString(R.string.message_confirm_cancel),
        new ResetSwipeClickListener(this));
    dialog.setButton(AlertDialog.BUTTON_POSITIVE,
        context.getResources().getString(R.string.message_confirm_apply),
        new DeleteMessageListener(this, message, listener));
    dialog.show();
  }

  public void refresh(
      com.handmark.pulltorefresh.library.IPullToRefresh<ListView> listRefreshable,
      ReadyListener readyListener,
      ListLoadedListener listLoadedListener) {
    if (refreshRequest == null) {
      if (loadMoreRequest != null) {
        loadMoreRequest.cancel();
      }

      if (!AccountManager.getUserSession(context).isLoggedIn()) {
        listRefreshable.getRefreshableView()
            .postDelayed(new MessageRefreshDoneRunnable(this, listRefreshable), 300L);
      } else {
        // A refresh clears a pending sync and the store's loading flag before asking for messages.
        if (pendingSync) {
          pendingSync = false;
          messageStore.setLoading(false);
        }

        loadMoreCell.setLoading(true);

        // Refresh sends the first message's id with true, or null when the list is empty.
        String lastId = null;

        if(!messages.isEmpty()){
          lastId = messages.get(0).getId();
        }

        refreshRequest = ApiClient.getInstance(context).followMessages(AccountManager.getUserSession(context),
                lastId,
                true,
                new PagedMessageCallback(this,
                    context,
                    readyListener,
                    listLoadedListener,
                    listRefreshable));
      }
    }
  }

  public void loadMore(boolean showEmptyToast, final ReadyListener readyListener) {
    if (loadMoreRequest == null && AccountManager.getUserSession(context).isLoggedIn()) {
      if (refreshRequest != null) {
        refreshRequest.cancel();
      }

      loadMoreCell.setLoading(true);

      // loadMore sends the last message's id with false, where refresh sends the first with true;
      // null when the list is empty.
      String lastId = null;

      if(!messages.isEmpty()){
        lastId = messages.get(messages.size() - 1).getId();
      }

      loadMoreRequest = ApiClient.getInstance(context).followMessages(AccountManager.getUserSession(context),
              lastId,
              false,
              new FollowMessageLoadMoreCallback(this,
              context,
              readyListener,
              showEmptyToast));
    }
  }

  @Override
  public int getCount() {
    return messages.size() + 1;
  }

  @Override
  public Object getItem(int position) {
    // The footer position yields null.
    Object item = null;
    switch (getItemType(position)) {
      case FOLLOWED:
        item = messages.get(position);
        break;
    }

    return item;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return getItemType(position).ordinal();
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    View listView;
    switch (getItemType(position)) {
      case FOLLOWED:
        listView = getMessageView(position, view, parent);
        break;
      case LOAD_MORE_END:
        listView = getFooterView();
        break;
      default:
        listView = null;
        break;
    }
    return listView;
  }

  @Override
  public int getViewTypeCount() {
    return FollowedItemType.values().length;
  }
}
