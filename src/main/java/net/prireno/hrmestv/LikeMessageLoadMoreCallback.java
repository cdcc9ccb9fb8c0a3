/*
 * Handles one page of like messages for LikeAdapter. It appends the page, caches the whole list,
 * records whether more pages exist, optionally toasts when the page is empty, and finally clears
 * the pending request and the loading spinner.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class LikeMessageLoadMoreCallback extends CancelableToastRequest<MessageResponse> {
    final LikeAdapter owner;
    final ReadyListener loadListener;
    final boolean showEmptyToast;

    LikeMessageLoadMoreCallback(LikeAdapter owner, Context context, ReadyListener loadListener, boolean showEmptyToast) {
        super(context);
        this.owner = owner;
        this.loadListener = loadListener;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(MessageResponse result) {
        owner.messages.addAll(result.getMessageList());
        // The cache always receives the full accumulated list, not only the new page.
        owner.cache.setMessages(owner.messages);
        owner.hasMore = result.isMore();
        if (showEmptyToast) {
            if (result.getMessageList().isEmpty()) {
                Toast.makeText(owner.context, R.string.notice_feed_unchanged, Toast.LENGTH_SHORT)
                        .show();
            }
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // Clearing loadMoreRequest lets the adapter start another load, and checkUnread then runs
        // against the updated messages.
        owner.loadMoreRequest = null;
        owner.loadMoreCell.setLoading(false);
        owner.checkUnread();
    }

    @Override
    public boolean isCanceled() {
        // Each time this is consulted it asks the adapter to request an activity load through
        // loadListener, then answers true.
        owner.requestActivityLoad(loadListener);
        return true;
    }
}
