/*
 * Receives one page of follows for FollowedListAdapter: it appends the page to the adapter's
 * items, records whether more pages exist and refreshes the list. onFinish then clears the
 * adapter's pending request so loadMore can start another, stops the footer's loading state and
 * notifies the optional LoadCallback.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ToastCallback;

class FollowListCallback extends ToastCallback<FollowResponse> {
    final FollowedListAdapter adapter;
    final boolean showToastOnEmpty;
    final LoadCallback listener;

    FollowListCallback(FollowedListAdapter a, Context ctx,
            boolean empty, LoadCallback l) {
        super(ctx);

        adapter = a;
        showToastOnEmpty = empty;
        listener = l;
    }

    @Override
    public void onSuccess(FollowResponse response) {
        adapter.hasMore = response.isMore();
        adapter.items.addAll(response.getFollowList());
        // The end-of-list toast appears only when the caller asked for it and the page came back
        // empty.
        if (showToastOnEmpty && response.getFollowList().isEmpty()) {
            Toast.makeText(adapter.context,
                    R.string.msg_list_load_to_end,
                    Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        adapter.request = null;
        adapter.footer.setLoading(false);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
