/*
 * Handles the first load of a thread with its replies. It stores the thread's like count for the
 * header, appends the replies and records whether more follow. It then shows a toast when there
 * are none if asked to, and redraws the list.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.network.ToastCallback;

class ThreadRepliesCallback extends ToastCallback<RepliesAndThreadResponse>
{
    final BaseThreadReplyAdapter adapter;
    final boolean showEmptyToast;

    ThreadRepliesCallback(BaseThreadReplyAdapter adapter, Context context, boolean showEmptyToast)
    {
        super(context);
        this.adapter = adapter;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(RepliesAndThreadResponse result)
    {
        // The header like count is set before notifyDataSetChanged, so the redraw shows it.
        adapter.headerLikeCount = result.getForumThread().getLike();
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
        // Shares the moreRequest slot and end cell with the load-more path, so finishing here
        // frees that slot.
        adapter.moreRequest = null;
        adapter.loadMoreEndCell.setLoading(false);
    }
}
