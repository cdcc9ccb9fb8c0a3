/*
 * Passes list scroll events to AppUtils, keeping the state in SelfDuelHistoryFragment's fields, in
 * the same way MyDuelScrollListener does for MyDuelFragment. The state callback sets scrolling
 * from AppUtils.isAtScrollEdge. While that flag is true, each onScroll stores the first visible
 * item as scrollPosition after scrollMark is recomputed.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class SelfDuelHistoryScrollListener implements AbsListView.OnScrollListener {
    
    final SelfDuelHistoryFragment fragment;
    
    SelfDuelHistoryScrollListener(SelfDuelHistoryFragment fragment) {
    	this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
		fragment.scrollMark = AppUtils.handleListScroll(fragment.listView, firstVisibleItem, fragment.scrolling,
				fragment.scrollPosition, fragment.scrollMark, SelfDuelHistoryFragment.duelType);
		if(fragment.scrolling) {
			fragment.scrollPosition = firstVisibleItem;
		}
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	fragment.scrolling = AppUtils.isAtScrollEdge(scrollState, fragment.listView);
    }
}
