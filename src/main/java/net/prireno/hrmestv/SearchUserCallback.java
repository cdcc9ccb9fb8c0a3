/*
 * Handles one page of user search results for SearchUserAdapter. On success it stores the
 * more-pages flag, appends the users and redraws the list, with an optional toast when the page is
 * empty. onFinish frees the adapter's in-flight request slot, stops the loading cell and notifies
 * the optional listener.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.SearchUserResponse;
import net.prireno.hrmestv.network.ToastCallback;

class SearchUserCallback extends ToastCallback<SearchUserResponse> {

    final SearchUserAdapter adapter;
    final boolean showEmptyToast;
    final LoadCallback listener;

    SearchUserCallback(SearchUserAdapter adapter, Context context,
                       boolean showEmptyToast, LoadCallback listener) {
        super(context);
        this.adapter = adapter;
        this.showEmptyToast = showEmptyToast;
        this.listener = listener;
    }

    @Override
    public void onSuccess(SearchUserResponse response) {
        adapter.hasMore = response.isMore();
        adapter.users.addAll(response.getSearchUserList());

        if (showEmptyToast && response.getSearchUserList().isEmpty()) {
            Toast.makeText(adapter.context, R.string.hint_no_result, Toast.LENGTH_SHORT).show();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // Clearing this is what lets SearchUserAdapter.search start the next request.
        adapter.searchRequest = null;
        adapter.loadMoreCell.setLoading(false);

        if (listener != null) {
            listener.onComplete();
        }
    }
}
