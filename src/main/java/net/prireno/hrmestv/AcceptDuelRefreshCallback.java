/*
 * Handles the reply to a duel instance list refresh. On success it replaces all of the adapter's
 * rows with the new list, redraws it and calls the listener with type 0; errors are only logged.
 * Whether the request succeeds or fails, onFinish clears the adapter's loadRequest handle and
 * posts a RefreshDoneTask to the list view 300 ms later.
 */
package net.prireno.hrmestv;

import android.util.Log;
import android.widget.ListView;

import java.util.List;

import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class AcceptDuelRefreshCallback implements ResponseListener<List<InstanceResponse>> {
    
    final AcceptDuelListAdapter adapter;
    final ListRefreshListener callback;
    final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;
    
    AcceptDuelRefreshCallback(AcceptDuelListAdapter adapter, ListRefreshListener callback, com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
    	this.adapter = adapter;
    	this.callback = callback;
    	this.refreshView = refreshView;
    }

	@Override
	public void onStart() {
		// empty
	}

	@Override
	public void onSuccess(List<InstanceResponse> res) {
    	// A null list leaves the current rows and the listener untouched.
    	if (res != null) {
    		adapter.instances.clear();
			adapter.instances.addAll(res);
    		adapter.notifyDataSetChanged();
    		callback.onDataChanged(0);
    	}
	}

	@Override
	public void onError(ApiError error) {
		Log.e("PRIRENO_DEBUG", "Failed to get duel instance list in AcceptDuelListAdapter refresh start");
	}

	@Override
	public void onFinish() {
		// The handle is cleared at once, not when the delayed task runs.
		adapter.loadRequest = null;
		((ListView) refreshView.getRefreshableView()).postDelayed(new RefreshDoneTask(this), 300L);
	}

}
