/*
 * Handles a pull-to-refresh request for reply messages. On success it records whether more pages
 * exist, puts the new page at the top of the adapter's list, stores the whole list in the message
 * cache, redraws the list and notifies the ListLoadedListener. The firstLoad and hasNewTopItems
 * flags set here are later read by UnreadNotificationCallback to decide whether to send its
 * broadcast.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class RefreshMessageCallback extends CancelableToastRequest<MessageResponse> {

    final ReplyMessageAdapter adapter;
    final ReadyListener callback;
    final IPullToRefresh<ListView> refreshView;
    final ListLoadedListener listener;

    RefreshMessageCallback(ReplyMessageAdapter adapter, Context context, ReadyListener callback, 
            ListLoadedListener listener, IPullToRefresh<ListView> refreshView) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void onSuccess(MessageResponse response) {
        adapter.hasMore = response.isMore();
        // Only the first load that returns messages marks new top items and puts the cache into
        // the loading state. Later refreshes skip this because firstLoad is cleared on the next
        // line, even when the first page was empty.
        if ((response.getMessageList().size() != 0) && adapter.firstLoad) {
            adapter.hasNewTopItems = true;
            adapter.messageCache.setLoading(true);
        }
        adapter.firstLoad = false;
        // New messages are inserted at index 0, so 5 new ones before a list of 20 give 25 rows
        // with the new ones first.
        adapter.messages.addAll(0, response.getMessageList());
        adapter.messageCache.setMessages(adapter.messages);
        adapter.notifyDataSetChanged();
        listener.onListLoaded();
    }

    /**
     * refreshRequest is cleared before the unread-count call. The pull view's onRefreshComplete()
     * and stopping the spinner are delayed by 300 ms.
     */
    @Override
    public void onFinish() {
        adapter.refreshRequest = null;
        // The unread-count request runs after every refresh, whether it succeeded or not.
        adapter.refreshUnreadNotification();
        ListView listView = refreshView.getRefreshableView();
        listView.postDelayed(new RefreshDoneRunnable(this), 300);
    }
    
    @Override
    public boolean isCanceled() {
        // Each cancel check ends the adapter's loading state with the ready callback and then
        // returns true.
        adapter.finishLoading(callback);
        return true;
    }
}
