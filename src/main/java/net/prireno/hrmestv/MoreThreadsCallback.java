/*
 * Appends the next page of threads, each followed by its replies, to ThreadListAdapter when a
 * load-more request returns. It then clears the adapter's replyRequest and stops the spinner, so
 * loadMore can start another page.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ToastCallback;

class MoreThreadsCallback extends ToastCallback<List<ForumThread>> {

	final ThreadListAdapter adapter;
	final boolean showDebug;

	MoreThreadsCallback(ThreadListAdapter adapter, Context context, boolean showDebug) {
		super(context);
		this.adapter = adapter;
		this.showDebug = showDebug;
	}

	@Override
	public void onSuccess(List<ForumThread> data) {
		// An empty page ends paging. totalCount grows by the full page size, duplicates included,
		// and becomes the next request's offset.
		adapter.hasMore = !data.isEmpty();
		adapter.totalCount += data.size();

		for (ForumThread t : data) {
			// A thread already listed, such as one inserted after posting, is skipped along with
			// its replies.
			if (adapter.threadIds.contains(t.getId()))
				continue;

			adapter.threadIds.add(t.getId());
			adapter.items.add(t);
			for (Reply r : t.getReplies())
				adapter.items.add(r);
		}

		adapter.notifyDataSetChanged();

		// The all-loaded toast appears only for loads started by tapping the cell, not for ones
		// triggered by scrolling.
		if (showDebug && data.isEmpty())
			Toast.makeText(adapter.context, R.string.thread_load_all, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		adapter.replyRequest = null;
		adapter.loadMoreCell.setLoading(false);
	}

}
