/*
 * Callback for one page of replies loaded through a PagedUgcLoader. On success it appends the
 * replies, records whether more exist and notifies the listener with 0. When the request ends it
 * clears the loader's request and stops the footer's loading state. A deleted-post error is
 * forwarded to the listener with its server code.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class RepliesLoadCallback extends ToastCallback<RepliesResponse> {
    final PagedUgcLoader adapter;
    final boolean showEmptyHint;
    /**
     * Optional on success, where onSuccess skips it when it is null.
     */
    final ListRefreshListener loadListener;

    RepliesLoadCallback(PagedUgcLoader adapter, Context context, boolean showEmptyHint, ListRefreshListener loadListener) {
        super(context);
        this.adapter = adapter;
        this.showEmptyHint = showEmptyHint;
        this.loadListener = loadListener;
    }

    @Override
    public void onError(ApiError apiError) {
        // super runs first, and only then is the deleted-post check made.
        super.onError(apiError);
        if (apiError != null){
            Log.d("PRIRENO_DEBUG", "get ugc detail reply error code: " + apiError.getServerCode());
            // Only the deleted-post code reaches the listener; every other error stops after
            // logging.
            if (apiError.getServerCode() == ApiError.DELETE_UGC_POST_INVAIL.getServerCode()){
                loadListener.onDataChanged(apiError.getServerCode());
            }
        }
    }

    @Override
    public void onFinish() {
        this.adapter.request = null;
        this.adapter.footer.setLoading(false);
    }

    @Override
    public void onSuccess(RepliesResponse response) {
        // hasMore is updated even when the page is empty.
        this.adapter.hasMore = response.isMore();
        // An empty page shows a toast only when the caller asked for the hint.
        if ((this.showEmptyHint) && (response.getReplyList().isEmpty()))
            Toast.makeText(this.adapter.context, R.string.load_more_no_more, Toast.LENGTH_SHORT).show();
        // An empty page skips the append and the adapter refresh.
        if (!response.getReplyList().isEmpty()) {
            this.adapter.replies.addAll(response.getReplyList());
            this.adapter.notifyDataSetChanged();
        }
        // The listener receives 0 here and the server code from onError.
        if (this.loadListener != null)
            this.loadListener.onDataChanged(0);
    }
}
