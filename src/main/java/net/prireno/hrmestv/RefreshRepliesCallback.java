/*
 * Inserts earlier replies at the front of the adapter's list and records whether still earlier
 * ones exist. It then either jumps to the last row or restores the scroll position, so the rows on
 * screen do not jump.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.ToastCallback;

class RefreshRepliesCallback extends ToastCallback<RepliesResponse>
{
    final BaseThreadReplyAdapter adapter;
    final boolean scrollToEnd;

    RefreshRepliesCallback(BaseThreadReplyAdapter adapter, Context context, boolean scrollToEnd)
    {
        super(context);
        this.adapter = adapter;
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public void onSuccess(RepliesResponse result)
    {
        adapter.replies.addAll(0, result.getReplyList());
        adapter.hasMoreEarlier = result.isMore();

        int addedReplies = result.getReplyList().size();

        // Keep the visible rows in place after the earlier replies are inserted above them.
        int replyFirstPos = adapter.listView.getHeaderViewsCount() + 1;
        int listFirstPos = adapter.listView.getFirstVisiblePosition();

        View firstChild;

        // If rows above the first reply are visible, anchor to the first reply instead.
        if (listFirstPos < replyFirstPos) {
            // getChildAt takes an index among the visible children, hence the offset. For example,
            // first visible 0 and replyFirstPos 2 gives child 2.
            firstChild = adapter.listView.getChildAt(replyFirstPos - listFirstPos);
            listFirstPos = replyFirstPos;
        } else {
            firstChild = adapter.listView.getChildAt(0);
        }

        // The anchor's pixel offset is read before notifyDataSetChanged changes the layout.
        int topPos = firstChild == null ? 0 : firstChild.getTop();

        adapter.notifyDataSetChanged();

        if (scrollToEnd) {
            adapter.listView.setSelection(adapter.getCount() - 1 + replyFirstPos);
        } else if (firstChild != null) {
            // The anchor has moved down by the number of inserted rows. For example, an anchor at
            // 2 with 5 new replies is reselected at 7 with the same top offset.
            adapter.listView.setSelectionFromTop(listFirstPos + addedReplies, topPos);
        }
    }

    @Override
    public void onFinish()
    {
        adapter.refreshRequest = null;
        // Releases the refresh slot and stops the start cell's loading indicator.
        adapter.loadMoreStartCell.setLoading(false);
    }
}
