/*
 * Handles a response carrying later replies. It appends them to the adapter's list, records
 * whether more remain, shows a toast when none came back if asked to, and then redraws the list.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.ToastCallback;

class MoreRepliesCallback extends ToastCallback<RepliesResponse>
{
    final BaseThreadReplyAdapter adapter;
    final boolean showEmptyToast;

    MoreRepliesCallback(BaseThreadReplyAdapter adapter, Context context, boolean showEmptyToast)
    {
        super(context);
        this.adapter = adapter;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(RepliesResponse result)
    {
        // Appended after the replies already loaded; the refresh path inserts earlier ones at the
        // front instead.
        adapter.replies.addAll(result.getReplyList());
        adapter.canLoadMoreLater = result.isMore();

        if (showEmptyToast && result.getReplyList().isEmpty()) {
            Toast.makeText(adapter.context, R.string.empty_reply_hint, Toast.LENGTH_SHORT).show();
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFinish()
    {
        // Clearing the pending request lets a new load-more start, and the end cell stops its
        // loading indicator.
        adapter.moreRequest = null;
        adapter.loadMoreEndCell.setLoading(false);
    }
}
