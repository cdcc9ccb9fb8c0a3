/*
 * Applies a full forum reload to ThreadListAdapter by replacing all items with the fetched threads
 * and their replies. When a thread to keep is given, it records that thread's on-screen offset
 * before the swap, keeps the thread if the server left it out, and restores the offset afterwards.
 * It then notifies the listener, and onFinish ends the refresh indicators after a 300 ms delay.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ToastCallback;

class ThreadLoadCallback extends ToastCallback<List<ForumThread>> {

	final ThreadListAdapter adapter;
	final com.handmark.pulltorefresh.library.IPullToRefresh listView;
	/**
	 * The thread to keep in place, or null for a plain refresh.
	 */
	final ForumThread thread;
	final ListRefreshListener listener;

	ThreadLoadCallback(ThreadListAdapter adapter, Context context,
			com.handmark.pulltorefresh.library.IPullToRefresh listView, ForumThread thread,
			ListRefreshListener listener) {
		super(context);
		this.adapter = adapter;
		this.listView = listView;
		this.thread = thread;
		this.listener = listener;
	}

	@Override
	public void onSuccess(List<ForumThread> data) {
		adapter.hasMore = !data.isEmpty();
		// Set rather than added to, since this is the first page.
		adapter.totalCount = data.size();

		ListView list = (ListView) listView.getRefreshableView();
		Integer topThreadTop = null;

		int headerViewCount = list.getHeaderViewsCount();

		if (thread != null) {
			// Before the items change, the visible rows are searched for the kept thread to record
			// its top offset. i indexes the list's children, and position is i shifted back by the
			// header rows; e.g. first visible 5 with one header gives adapter position 4 for child
			// 0.
			int firstPos = list.getFirstVisiblePosition();
			int lastPos = list.getLastVisiblePosition();

			for (int i = 0; i <= lastPos - firstPos + 1; ++i) {
				int position = i + firstPos - headerViewCount;
				if (position >= 0 && position < adapter.getCount() &&
						adapter.getItemType(position) == ItemType.THREAD &&
						((ForumThread) adapter.getItem(position)).getId().equals(thread.getId())) {
					View topChild = list.getChildAt(i);
					topThreadTop = topChild != null ? topChild.getTop() : null;
					break;
				}
			}
		}

		// The old contents are dropped, so duplicate skipping starts fresh from this page.
		adapter.threadIds.clear();
		adapter.items.clear();

		for (ForumThread t : data) {
			adapter.threadIds.add(t.getId());
			adapter.items.add(t);
			for (Reply r : t.getReplies())
				adapter.items.add(r);
		}

		// keep the thread if it is not in the fetched list
		if (thread != null && !adapter.threadIds.contains(thread.getId())) {
			// The kept thread goes at the end, after the fetched threads, followed by its replies.
			adapter.threadIds.add(thread.getId());
			adapter.items.add(thread);
			for (Reply r : thread.getReplies())
				adapter.items.add(r);
		}

		adapter.notifyDataSetChanged();

		if (topThreadTop != null) {
			int pos = 0;
			// Finds the thread's new adapter index and restores it at the same pixel offset,
			// adding the header rows back in.
			for (int i = 0; i < adapter.getCount(); ++i)
				if (adapter.getItemType(i) == ItemType.THREAD &&
						((ForumThread) adapter.getItem(i)).getId().equals(thread.getId())) {
					pos = i;
					break;
				}

			list.setSelectionFromTop(headerViewCount + pos, topThreadTop);
		}

		// Position 0 is passed; ForumFragment ignores it and refreshes its empty view.
		if (listener != null)
			listener.onDataChanged(0);
	}

	@Override
	public void onFinish() {
		// Cleared at once so the next loadThreads can start, while the indicators end 300 ms later
		// through LoadDoneRunnable.
		adapter.threadRequest = null;

		((ListView) listView.getRefreshableView()).postDelayed(
				new LoadDoneRunnable(this), 300);
	}

}
