/*
 * Receives tags for the tag adapter. A non-null result replaces the adapter's tag list, notifies
 * the refresh listener and redraws; a null result leaves the list as it was.
 */
package net.prireno.hrmestv;

import android.content.Context;

import java.util.List;

import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UgcTagsCallback extends ToastCallback<List<TagResponse>>
{
    final ListRefreshListener listener;
    final UgcTagAdapter adapter;

    UgcTagsCallback(UgcTagAdapter adapter, Context context, ListRefreshListener listener)
    {
        super(context);
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<TagResponse> result)
    {
        if (result != null) {
            adapter.tags.clear();
            adapter.tags.addAll(result);
            // The listener is told before the redraw, with 0 as its argument.
            listener.onDataChanged(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish()
    {
        // Clearing the handle lets searchTags send the next request.
        adapter.loadRequest = null;
    }
}
