/*
 * Handles one load-more page for MessageListAdapter. onSuccess writes the grown list back to the
 * adapter's messageStore and refreshes the rows. onFinish then clears loadMoreRequest so another
 * load can start, stops the loading cell and updates the footer. isCanceled hands the ready
 * listener to finishLoading and reports true.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * Load-more of the new-follower list (MessageListAdapter.loadMore): appends the page, the same way
 * LikeMessageLoadMoreCallback does for likes.
 */
class FollowMessageLoadMoreCallback extends CancelableToastRequest<MessageResponse> {
    final MessageListAdapter owner;
    final ReadyListener readyListener;
    final boolean showEmptyToast;

    FollowMessageLoadMoreCallback(MessageListAdapter owner, Context context, ReadyListener readyListener, boolean showEmptyToast) {
        super(context);
        this.owner = owner;
        this.readyListener = readyListener;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(MessageResponse result) {
        // The page goes after the rows already shown, and hasMore then follows the server's isMore
        // flag for the next request.
        owner.messages.addAll(result.getMessageList());
        owner.messageStore.setMessages(owner.messages);
        owner.hasMore = result.isMore();
        // Only a user-requested load, with an empty page, shows the unchanged notice.
        if (showEmptyToast && result.getMessageList().isEmpty()) {
            Toast.makeText(owner.context, R.string.notice_feed_unchanged, Toast.LENGTH_SHORT).show();
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        owner.loadMoreRequest = null;
        owner.loadMoreCell.setLoading(false);
        owner.updateFooter();
    }

    @Override
    public boolean isCanceled() {
        owner.finishLoading(readyListener);
        return true;
    }
}
