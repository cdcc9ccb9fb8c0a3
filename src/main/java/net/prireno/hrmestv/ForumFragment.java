/*
 * Shows the forum of one program as a pull-to-refresh list of threads and replies backed by
 * ThreadListAdapter, with an input bar for posting new threads. The program is looked up by id
 * from the program cache in onCreate, and onCreateView then reads its id and banner. A post goes
 * through ApiClient.createThread with a NewThreadCallback, which clears the input, inserts the
 * thread and reloads. Likes are toggled locally in the session store, with an animation whose
 * callback re-enables the button. Opening a thread starts a detail activity with request code 1,
 * and its result reloads the list while keeping that thread in place.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.LikeButton;
import net.prireno.hrmestv.view.LoadMoreCell;

public class ForumFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ListRefreshListener {

	/**
	 * Package-private so that NewThreadCallback and ForumScrollListener can reach the list,
	 * adapter, input field and send button.
	 */
	PullToRefreshListView listView;
	ThreadListAdapter adapter;
	EditText inputEdit;
	View sendButton;
	private View emptyView;

	/**
	 * The thread last opened in the detail activity. onActivityResult passes it to loadThreads so
	 * the thread keeps its place.
	 */
	private ForumThread selectedThread;
	private Program program;

	/**
	 * Holds only the thread-creation request. NewThreadCallback.onFinish resets it to null.
	 */
	ProgressRequest<?> pendingRequest;

	private void openThread(ForumThread thread) {
		com.google.gson.Gson gson = GsonUtils.gson();

		Intent intent = new Intent(getActivity(), ThreadDetailActivity.class);
		// The thread travels as Gson JSON, and its like count is passed as a separate extra.
		intent.putExtra("forumThread", gson.toJson(thread)); // json
		intent.putExtra("forumThreadLikeCount", thread.getLike());
		intent.putExtra("bannerImage", program.getBanner());
		// Request code 1 is the one onActivityResult checks before reloading.
		startActivityForResult(intent, 1);

		selectedThread = thread;
	}

	private void sendReply() {
		// The text is trimmed and every CRLF, CR or LF becomes a space, so a post is one line;
		// e.g. "hi\r\nall" becomes "hi all".
		String content = inputEdit.getText().toString().trim().replaceAll("\r\n|\r|\n", " ");

		// Nothing is sent for empty text, or when checkForbiddenWords returns null.
		if (content.length() == 0 || AppUtils.checkForbiddenWords(getActivity(), content) == null)
			return;

		// The post goes ahead only when checkLogin returns false. Input and button stay disabled
		// until NewThreadCallback.onFinish, which blocks a second submit.
		if (!AccountManager.checkLogin(this, null, R.string.login_required, R.string.login_for_post, 0)) {
			inputEdit.setEnabled(false);
			sendButton.setEnabled(false);

			final AccountManager accountManager = AccountManager.getInstance(getActivity());
			AccountStore accountStore = accountManager.getUserSession();
			pendingRequest = ApiClient.getInstance(getActivity()).createThread(
					accountStore, program.getId(), content,
					new NewThreadCallback(this, getActivity(), accountManager, content));
			// The progress popup is anchored on the fragment's root view while the post runs.
			pendingRequest.showProgressPopup(getView());
		}
	}

	private void updateEmptyView() {
		// getCount always includes the trailing load-more cell, so a count of 1 means no threads
		// and shows the empty view.
		emptyView.setVisibility(adapter.getCount() > 1 ? View.GONE : View.VISIBLE);
	}

	public void refreshThreads() {
		adapter.loadThreads(listView, null, this);
	}

	/**
	 * The tag is a ForumThread on thread avatars and is cast to Reply otherwise, matching the tags
	 * the adapter sets.
	 */
	public void onAvatarClick(View view) {
		String nick, avatarKey, username;
		if (view.getTag() instanceof ForumThread) {
			nick = ((ForumThread) view.getTag()).getNick();
			avatarKey = ((ForumThread) view.getTag()).getProfileImage();
			username = ((ForumThread) view.getTag()).getUsername();
		} else {
			nick = ((Reply) view.getTag()).getNick();
			avatarKey = ((Reply) view.getTag()).getProfileImage();
			username = ((Reply) view.getTag()).getUsername();
		}
		AccountManager.openUserProfile(getActivity(), username, nick, avatarKey);
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		adapter.loadThreads(refreshView, null, this);
	}

	public void onLikeClick(View view) {
		// The button stays disabled until the animation callback re-enables it, so taps during the
		// animation are ignored.
		view.setEnabled(false);
		TextView textView = (TextView) view.findViewById(R.id.like_count);
		ForumThread thread = (ForumThread) view.getTag();
		// Unliking skips the login check. The count changes locally by one and is shown at once,
		// before the animation runs.
		if (AccountManager.getSessionManager(getActivity()).isInfoOrThreadLiked(
				thread.getId())) { // 已点赞
			view.setSelected(false);
			AccountManager.getSessionManager(getActivity()).unlikeInfoOrThread(
					((ForumThread) view.getTag()).getId());

			thread.amendLike(-1);
			textView.setText(String.valueOf(thread.getLike()));
			((LikeButton) view.findViewById(R.id.like_button))
					.animateUnlike(new ReenableCallback(this, view));
		} else {
			// Liking goes ahead only when checkLogin returns false, as with posting; the clicked
			// view and request code 3 are passed along.
			if (!AccountManager.checkLogin(getActivity(), view, R.string.login_required,
					R.string.login_for_like, 3)) {
				AccountManager.getSessionManager(getActivity()).likeInfoOrThread(thread.getId());

				thread.amendLike(1);
				textView.setText(String.valueOf(thread.getLike()));
				((LikeButton) view.findViewById(R.id.like_button))
						.animateLike(new ReenableSelectCallback(this, view));
			}
		}
	}

	/**
	 * Only the program id goes into the arguments, and onCreate resolves it back to a Program
	 * through the cache.
	 */
	public static ForumFragment newInstance(Program program) {
		ForumFragment f = new ForumFragment();

		Bundle args = new Bundle();
		args.putString("programId", program.getId());
		f.setArguments(args);

		return f;
	}

	@Override
	public void onDataChanged(int position) {
		updateEmptyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1)
			adapter.loadThreads(listView, selectedThread, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button:
			sendReply();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = this.getArguments();
		PersistentProgramCache cache = PersistentProgramCache.getInstance(getActivity());
		// onCreateView uses program without a check, so this lookup must find the id.
		program = cache.getProgramsById().get(args.getString("programId"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_forum, container, false);
		emptyView = rootView.findViewById(R.id.empty_view);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
		listView.setOnRefreshListener(this);
		ListView list = listView.getRefreshableView();

		// footer spacer with the height of the input bar
		Space space = new Space(getActivity());
		// -1 is MATCH_PARENT for the width. The spacer keeps the last row from sitting under the
		// input bar.
		space.setLayoutParams(new AbsListView.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.reply_input_bar_height)));
		list.addFooterView(space);

		adapter = new ThreadListAdapter(getActivity(), list, program.getId(), program.getBanner());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// Puts the list into its refreshing state for the first load below. LoadDoneRunnable later
		// calls onRefreshComplete to end it.
		listView.setRefreshing(false);
		adapter.loadThreads(listView, null, this);

		View inputBar = rootView.findViewById(R.id.input_bar);

		inputEdit = (EditText) inputBar.findViewById(R.id.input);
		InputFilter[] filterArray = new InputFilter[1];
		// Caps the typed text at 400 characters.
		filterArray[0] = new InputFilter.LengthFilter(400);
		inputEdit.setFilters(filterArray);

		sendButton = inputBar.findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);

		// The scroll listener dismisses the keyboard when the user scrolls while typing.
		list.setOnScrollListener(new ForumScrollListener(this));

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap while the input has focus only dismisses the keyboard and opens nothing. Text that
		// is only whitespace is then cleared.
		if (inputEdit.hasFocus()) {
			AppUtils.hideKeyboard(getActivity(), view);
			inputEdit.clearFocus();
			if (inputEdit.getText().toString().trim().length() == 0)
				inputEdit.setText("");
		} else if (view.getTag() instanceof ForumThread) {
			// open thread detail activity
			openThread((ForumThread) view.getTag());
		} else if (view instanceof LoadMoreCell) {
			// load more threads
			adapter.loadMore(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		inputEdit.clearFocus();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Only the post request is cancelled here; list loads are left running.
		if (pendingRequest != null)
			pendingRequest.cancel();
	}

}
