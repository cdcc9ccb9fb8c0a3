/*
 * Flattens a program's forum into one list, with each thread followed by its replies and one
 * load-more cell at the end, so getCount is the item count plus one. loadThreads fetches the first
 * page through ThreadLoadCallback, which replaces the items. loadMore fetches later pages through
 * MoreThreadsCallback, which appends them using totalCount as the offset. threadRequest and
 * replyRequest track the two loads: a full load cancels a page load, and a page load waits while
 * either one runs. The callbacks write the package-private fields directly.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LikeButton;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class ThreadListAdapter extends BaseAdapter {

	Context context;
	private String programId;
	private String bannerImage;

	/**
	 * Ids of the threads in items, used to skip duplicates when pages are appended.
	 */
	Set<String> threadIds;
	/**
	 * ForumThread and Reply objects in display order, with each reply placed after its own thread.
	 */
	List<Object> items;
	/**
	 * Number of threads received from the server so far, used as the next page's offset; threads
	 * added by addThread are not counted.
	 */
	int totalCount;

	/**
	 * The callbacks set this to whether the last page was non-empty.
	 */
	boolean hasMore;

	/**
	 * threadRequest is the full reload and replyRequest the next-page load. Each is null while
	 * idle and is cleared in its callback's onFinish.
	 */
	com.android.volley.Request<?> threadRequest, replyRequest;

	LoadMoreCell loadMoreCell;

	public ThreadListAdapter(Context context, ListView listView, String programId, String bannerImage) {
		this.context = context;
		this.programId = programId;
		this.bannerImage = bannerImage;

		threadIds = new HashSet<>();
		items = new ArrayList<>();
		totalCount = 0;

		hasMore = false;

		// Inflated once and returned for every load-more position, so the same cell instance is
		// always shown.
		loadMoreCell = (LoadMoreCell) LayoutInflater.from(this.context).inflate(
				R.layout.load_more_cell, listView, false);
	}

	private View getLoadMoreView() {
		// do not display if no data
		loadMoreCell.setVisibility(getCount() > 1 && hasMore ? View.VISIBLE : View.GONE);
		return loadMoreCell;
	}

	private View getThreadView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.thread_feed, parent, false);

		ForumThread thread = (ForumThread) this.getItem(position);

		// load more
		if (position == getCount() - 2 && hasMore)
			loadMore(false);

		View actionBarLayout = view.findViewById(R.id.action_bar_layout);

		View recommendButton = actionBarLayout.findViewById(R.id.recommend_button);
		recommendButton.setVisibility(View.GONE);

		View likeButton = actionBarLayout.findViewById(R.id.like_button_layout);
		// Liked state comes from the like store. The click goes to the context, which must
		// implement View.OnClickListener, and the tag tells it which thread.
		likeButton.setSelected(AccountManager.getSessionManager(context).isInfoOrThreadLiked(thread.getId()));
		likeButton.setOnClickListener((View.OnClickListener) context);
		likeButton.setTag(thread);
		LikeButton likeButton1 = (LikeButton) likeButton.findViewById(R.id.like_button);
		// Stops any animation left on a recycled row's like icon.
		likeButton1.clearAnimation();

		((TextView) likeButton.findViewById(R.id.like_count)).setText(String.valueOf(thread.getLike()));

		QiniuNetworkImageView avatarView = (QiniuNetworkImageView) view.findViewById(R.id.avatar);
		avatarView.setDefaultImageResId(R.drawable.user_avatar_600_placeholder);
		AccountManager.getInstance(context).loadProfileImage(thread.getUsername(), thread.getProfileImage(), avatarView);
		avatarView.setOnClickListener((View.OnClickListener) context);
		avatarView.setTag(thread);

		// elapsed time
		((TextView) view.findViewById(R.id.elapsed_time)).setText(AppUtils.formatElapsedTime(context, thread.getPublishTime()));

		// nick
		((TextView) view.findViewById(R.id.nick)).setText(thread.getNick());

		// content
		TextView contentText = (TextView) view.findViewById(R.id.content);
		contentText.setText(thread.getContent());
		// Threads show at most 6 lines, while replies show at most 4.
		contentText.setMaxLines(6);

		// store the thread in tag
		view.setTag(thread);

		return view;
	}

	ItemType getItemType(int position) {
		if (position == getCount() - 1)
			return ItemType.LOAD_MORE_END;

		Object item = items.get(position);
		return item instanceof ForumThread ? ItemType.THREAD : ItemType.REPLY;
	}

	private View getReplyView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.reply_feed, parent, false);

		Reply reply = (Reply) this.getItem(position);

		// load more
		if (position == getCount() - 2 && hasMore)
			loadMore(false);

		TextView likeCount = (TextView) view.findViewById(R.id.like_count);
		likeCount.setSelected(AccountManager.getSessionManager(context).isReplyLiked(reply.getId()));
		likeCount.setText(String.valueOf(reply.getLike()));

		QiniuNetworkImageView avatarView = (QiniuNetworkImageView) view.findViewById(R.id.avatar);
		avatarView.setDefaultImageResId(R.drawable.user_avatar_600_placeholder);
		AccountManager.getInstance(context).loadProfileImage(reply.getUsername(), reply.getProfileImage(), avatarView);
		avatarView.setOnClickListener((View.OnClickListener) context);
		avatarView.setTag(reply);

		// elapsed time
		((TextView) view.findViewById(R.id.elapsed_time)).setText(AppUtils.formatElapsedTime(context, reply.getPublishTime()));

		// nick
		((TextView) view.findViewById(R.id.nick)).setText(reply.getNick());

		// content
		TextView contentText = (TextView) view.findViewById(R.id.content);
		String content = reply.getContent();
		// A reply to someone gets the reply_friendly format, filled with that nick, before its
		// text.
		contentText.setText(reply.getReplyToNick() != null ? String.format(
				context.getString(R.string.reply_friendly), reply.getReplyToNick())
				+ content : content);
		contentText.setMaxLines(4);

		ForumThread thread = null;
		// Walks upward to the nearest thread, which owns this reply because replies follow their
		// thread; the row is tagged with that thread, so tapping a reply opens the thread.
		for (int i = position - 1; i >= 0; --i) {
			Object o = getItem(i);
			if (o instanceof ForumThread) {
				thread = (ForumThread) o;
				break;
			}
		}

		assert (thread != null);

		// store the thread in tag
		view.setTag(thread);

		TextView replyCount = (TextView) view.findViewById(R.id.total_reply);
		// The total-replies line shows only when the thread has more replies than are listed under
		// it.
		if (thread.getReplyCount() > thread.getReplies().size()) {
			replyCount.setVisibility(View.VISIBLE);
			replyCount.setText(String.format(Locale.getDefault(),
					context.getString(R.string.total_reply),
					thread.getReplyCount() - 1));
		} else
			replyCount.setVisibility(View.GONE);

		return view;
	}

	public void loadThreads(com.handmark.pulltorefresh.library.IPullToRefresh<ListView> listView, ForumThread topThread,
			ListRefreshListener listener) {
		// Ignored while a full load runs. A running page load is cancelled, since the full load
		// replaces the items it would append to, and offset 0 asks for the first page.
		if (threadRequest == null) {
			if (replyRequest != null)
				replyRequest.cancel();

			loadMoreCell.setLoading(true);
			threadRequest = ApiClient.getInstance(context).getForumThreads(programId, 0,
					new ThreadLoadCallback(this, context, listView, topThread, listener));
		}
	}

	/**
	 * The local thread goes first, and its id is recorded so later pages skip it. Running loads
	 * are cancelled, and totalCount is left unchanged.
	 */
	public void addThread(ForumThread thread, com.handmark.pulltorefresh.library.IPullToRefresh<ListView> listView) {
		threadIds.add(thread.getId());
		items.add(0, thread);
		notifyDataSetChanged();
		if (threadRequest != null)
			threadRequest.cancel();
		if (replyRequest != null)
			replyRequest.cancel();
	}

	public void loadMore(boolean showDebug) {
		// Starts only when neither request is running; e.g. with 20 threads already received, it
		// asks from offset 20.
		if (threadRequest == null && replyRequest == null) {
			loadMoreCell.setLoading(true);
			replyRequest = ApiClient.getInstance(context).getForumThreads(programId, totalCount,
					new MoreThreadsCallback(this, context, showDebug));
		}
	}

	@Override
	public int getCount() {
		// One extra row for the load-more cell at the end.
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The load-more position returns null.
		switch (getItemType(position)) {
		case THREAD:
		case REPLY:
			return items.get(position);
		default:
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// View types are the ItemType ordinals, so recycled rows come back with a matching layout.
		return getItemType(position).ordinal();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemType(position)) {
		case THREAD:
			return getThreadView(position, convertView, parent);
		case REPLY:
			return getReplyView(position, convertView, parent);
		case LOAD_MORE_END:
			return getLoadMoreView();
		default:
			return null;
		}
	}

	@Override
	public int getViewTypeCount() {
		return ItemType.values().length;
	}

}
