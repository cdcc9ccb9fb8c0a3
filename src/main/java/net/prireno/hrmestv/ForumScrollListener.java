/*
 * Dismisses the keyboard and drops the input's focus as soon as the forum list starts moving while
 * the fragment's input field has focus.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class ForumScrollListener implements AbsListView.OnScrollListener {

	final ForumFragment fragment;

	ForumScrollListener(ForumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// hide keyboard when inputEdit.hasFocus() == true
		if (fragment.inputEdit.hasFocus() && scrollState != SCROLL_STATE_IDLE && fragment.getActivity() != null) {
			AppUtils.hideKeyboard(fragment.getActivity(), view);
			fragment.inputEdit.clearFocus();
		}
	}
}
