/*
 * Turns the list's scroll position into a header offset for the hosting UserProfileActivity;
 * nothing happens when no row is visible or the fragment is detached.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class UserActivityScrollListener implements AbsListView.OnScrollListener {
	final UserActivityFragment fragment;
	final int headerHeight;

	UserActivityScrollListener(UserActivityFragment fragment, int headerHeight) {
		this.fragment = fragment;
		this.headerHeight = headerHeight;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if ((visibleItemCount > 0) && (fragment.getActivity() != null)) {
			int firstChildTop = view.getChildAt(0).getTop();
			int header = -firstChildTop;

			// past the spacer header: add its height plus the rows scrolled off
			if (firstVisibleItem > 0) {
				// Assumes every row scrolled off has the first visible row's height: with header
				// 200, row 80, first visible 3 and top -30, the offset is 30 + 200 + 2 * 80 = 390.
				int h = view.getChildAt(0).getHeight();
				header = -firstChildTop + this.headerHeight
						+ (firstVisibleItem - 1) * h;
			}

			((UserProfileActivity) fragment.getActivity())
					.setHeaderOffset(header);
		}
	}
}
