/*
 * Receives one page of duel instances for AcceptDuelListAdapter, appends it to the adapter's list
 * and redraws it. It can toast that loading has ended when a page comes back empty. Errors are
 * only logged, and onFinish clears the adapter's pending moreRequest and stops its load-more
 * spinner.
 */
package net.prireno.hrmestv;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class InstanceListCallback implements ResponseListener<List<InstanceResponse>> {

    final boolean showEmptyToast;
    final AcceptDuelListAdapter adapter;

    InstanceListCallback(AcceptDuelListAdapter adapter, boolean showEmptyToast) {
        super();
        this.adapter = adapter;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<InstanceResponse> response) {
        // Results are appended at the end, so a page of 10 grows a list of 20 to 30, and an empty
        // page leaves the list unchanged.
        adapter.instances.addAll(response);
        // The toast appears only when the caller asked for it and the page is empty. It tells the
        // user that nothing more is left to load.
        if (showEmptyToast && response.isEmpty()) {
            Toast.makeText(adapter.context, R.string.load_messages_end, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiError error) {
        Log.e("PRIRENO_DEBUG", "Failed to get duel instance list in AcceptDuelListAdapter refresh end");
    }

    @Override
    public void onFinish() {
        // Clearing moreRequest lets the adapter start another page request.
        adapter.moreRequest = null;
        adapter.loadMoreCell.setLoading(false);
    }
}
