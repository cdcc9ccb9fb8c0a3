/*
 * Handles the reply to a ReplyMessageAdapter load-more: new messages are appended after the
 * current ones, hasMore takes the server's value and the full list is saved to the message cache.
 * When the request finishes, the adapter's pending request is cleared, the spinner stops and the
 * unread count is refreshed.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ReplyMessageLoadMoreCallback extends CancelableToastRequest<MessageResponse> {

    final boolean showEmptyToast;
    final ReadyListener callback;
    final ReplyMessageAdapter adapter;

    ReplyMessageLoadMoreCallback(ReplyMessageAdapter adapter, Context context, ReadyListener callback, boolean showEmptyToast) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(MessageResponse response) {
        adapter.messages.addAll(response.getMessageList());
        adapter.hasMore = response.isMore();
        adapter.messageCache.setMessages(adapter.messages);
        
        // Only a load-more started with isHitEnd true shows this toast, and only when the page
        // came back empty.
        if (showEmptyToast && response.getMessageList().isEmpty()) {
            Toast.makeText(adapter.context, R.string.load_messages_end, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        adapter.loadMoreRequest = null;
        adapter.loadMoreCell.setLoading(false);
        adapter.refreshUnreadNotification();
    }
    
    @Override
    public boolean isCanceled() {
        adapter.finishLoading(callback);
        return true;
    }
}
