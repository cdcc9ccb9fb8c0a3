/*
 * Handles the refresh response for MessageListAdapter by writing the adapter's package fields
 * directly. onSuccess prepends the returned page, saves the list to the message store and notifies
 * the page listener. onFinish clears refreshRequest, stops the load-more spinner, updates the
 * footer and ends the pull 300 ms later through MessageRefreshDoneRunnable.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * Refresh of the new-follower list (MessageListAdapter.refresh): prepends the page, the same way
 * RefreshCallback does for likes.
 */
class PagedMessageCallback extends CancelableToastRequest<MessageResponse> {
    final MessageListAdapter owner;
    final ReadyListener readyListener;
    final ListLoadedListener pageListener;
    final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> pullList;

    PagedMessageCallback(MessageListAdapter owner, Context context, ReadyListener readyListener,
            ListLoadedListener pageListener, com.handmark.pulltorefresh.library.IPullToRefresh<ListView> pullList) {
        super(context);
        this.owner = owner;
        this.readyListener = readyListener;
        this.pageListener = pageListener;
        this.pullList = pullList;
    }

    @Override
    public void onSuccess(MessageResponse result) {
        owner.hasMore = result.isMore();
        // pendingSync and the store's loading flag are set only when a non-empty page arrives
        // while ready is still true. Since ready is cleared after every success, only the first
        // success can set them.
        if (result.getMessageList().size() != 0 && owner.ready) {
            owner.pendingSync = true;
            owner.messageStore.setLoading(true);
        }
        owner.ready = false;
        // Inserting at index 0 keeps the page's own order above the existing messages.
        owner.messages.addAll(0, result.getMessageList());
        owner.messageStore.setMessages(owner.messages);
        owner.notifyDataSetChanged();
        pageListener.onListLoaded();
    }

    @Override
    public void onFinish() {
        owner.refreshRequest = null;
        owner.loadMoreCell.setLoading(false);
        owner.updateFooter();
        pullList.getRefreshableView().postDelayed(new MessageRefreshDoneRunnable(owner, pullList), 300);
    }

    @Override
    public boolean isCanceled() {
        // A refused session calls finishLoading before the request reports itself canceled.
        owner.finishLoading(readyListener);
        return true;
    }
}
