/*
 * Receives a page of user posts for UserPostsAdapter, appends any posts to the adapter's items and
 * redraws, then notifies the adapter's callback in every case. onFinish clears the adapter's
 * pending request and turns off the load-more cell's loading state.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class PostsCallback extends ToastCallback<List<UgcResponse>> {
    final UserPostsAdapter adapter;
    final boolean refreshing;

    PostsCallback(UserPostsAdapter adapter, Context context, boolean refreshing) {
        super(context);
        this.adapter = adapter;
        this.refreshing = refreshing;
    }

    @Override
    public void onSuccess(List<UgcResponse> ugcResponses) {
        // An empty refresh shows a no-updates toast, while an empty fetch that is not a refresh
        // stays silent.
        if (refreshing && ugcResponses.isEmpty()) {
            Toast.makeText(adapter.context, R.string.no_updates, Toast.LENGTH_SHORT).show();
        }

        if (!ugcResponses.isEmpty()) {
            adapter.items.addAll(ugcResponses);
            adapter.notifyDataSetChanged();
        }
        adapter.callback.onDataChanged(0);
    }

    @Override
    public void onFinish() {
        adapter.request = null;
        adapter.loadMoreCell.setLoading(false);
    }
}
