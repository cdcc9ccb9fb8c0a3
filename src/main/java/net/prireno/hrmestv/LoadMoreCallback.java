/*
 * Appends the next page of duel instances fetched by DuelHistoryListAdapter.loadMore. hasMore
 * always follows the reply. On finish, moreRequest is cleared so loadMore can run again, and the
 * spinner stops.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class LoadMoreCallback extends CancelableToastRequest<GameResponse> {
    final DuelHistoryListAdapter adapter;
    final ReadyListener retry;
    final boolean showToastIfEmpty;

    LoadMoreCallback(DuelHistoryListAdapter adapter, Context context, ReadyListener retry, boolean showToastIfEmpty) {
        super(context);
        this.adapter = adapter;
        this.retry = retry;
        this.showToastIfEmpty = showToastIfEmpty;
    }

    public void onError(ApiError error) {
        super.onError(error);
    }

    public void onSuccess(GameResponse response) {
        this.adapter.hasMore = response.isMore();
        // With the toast flag set, an empty page only shows the no-more toast and leaves pageIndex
        // unchanged; with the flag unset, even an empty page advances pageIndex.
        if (this.showToastIfEmpty && response.getInstanceList().isEmpty()) {
            Toast.makeText(this.adapter.context, R.string.no_more_comments, Toast.LENGTH_SHORT).show();
        } else {
            // Example: with pageIndex 1, a reply of 10 items gives pageIndex 2 and 10 more rows.
            this.adapter.pageIndex += 1;
            this.adapter.instances.addAll(response.getInstanceList());
            this.adapter.notifyDataSetChanged();
        }
    }

    public void onFinish() {
        this.adapter.moreRequest = null;
        this.adapter.loadMoreCell.setLoading(false);
    }

    /**
     * Sends the retry listener to login through the adapter and always reports cancellation.
     */
    public boolean isCanceled() {
        this.adapter.runRetry(retry);
        return true;
    }
}
