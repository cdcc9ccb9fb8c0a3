/*
 * Handles the server reply to a new-thread post from ForumFragment. On success it hides the
 * keyboard, clears the input, puts a locally built thread at the top of the list and then asks for
 * a full reload. onFinish re-enables the input and send button and releases the fragment's pending
 * request.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.net.NewThreadResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class NewThreadCallback extends CancelableToastRequest<NewThreadResponse> {

	final ForumFragment fragment;

	final AccountManager sessionStore;
	final String content;

	NewThreadCallback(ForumFragment fragment, Context context, AccountManager sessionStore, String content) {
		super(context);
		this.fragment = fragment;
		this.sessionStore = sessionStore;
		this.content = content;
	}

	@Override
	public void onSuccess(NewThreadResponse data) {
		// Skipped once the fragment has detached, since the steps below need its activity and
		// views.
		if (fragment.getActivity() == null)
			return;

		AppUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
		fragment.inputEdit.clearFocus();
		fragment.inputEdit.setText("");

		AccountStore accountStore = sessionStore.getUserSession();
		// The thread is built from the session user and the sent text, with the current time as
		// both timestamps; only its id comes from the response.
		long time = System.currentTimeMillis();
		ForumThread thread = new ForumThread(data.getThreadId(), accountStore.getUsername(),
				accountStore.getNick(), accountStore.getProfileImage(), content, time, time);
		// The thread is inserted first so it shows before the reload returns, and refreshThreads
		// then fetches the server's list.
		fragment.adapter.addThread(thread, fragment.listView);

		fragment.refreshThreads();
		fragment.listView.getRefreshableView().smoothScrollToPosition(0);
	}

	@Override
	public boolean isCanceled() {
		// When the fragment is attached, this opens the login dialog with request code 2 and
		// returns true. When it is detached, it returns false without a dialog.
		if (fragment.getActivity() == null)
			return false;
		AccountManager.showLoginDialog(fragment, 2);
		return true;
	}

	@Override
	public void onFinish() {
		fragment.inputEdit.setEnabled(true);
		fragment.sendButton.setEnabled(true);
		fragment.pendingRequest = null;
	}

}
