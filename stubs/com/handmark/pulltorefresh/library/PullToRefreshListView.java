/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served as a jar):
 * the pull-to-refresh list widget used in the app's layouts. It wraps a real ListView (returned by
 * getRefreshableView(), built from the layout's attributes, id android.R.id.list) and says when
 * that list is scrolled to its first or last row, where a pull may start. The pull indicators are
 * the list's first header row and a footer row, so the rows the app adds come after them (the app's
 * item clicks count the indicator's row) and a shown indicator pushes the rows along instead of
 * resizing the list. Written from the app's callers.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    /** Each indicator sits in a row that measures to nothing while the indicator is hidden. */
    @Override
    protected void addIndicators(View header, View footer) {
        getRefreshableView().addHeaderView(indicatorRow(header), null, false);
        getRefreshableView().addFooterView(indicatorRow(footer), null, false);
    }

    private FrameLayout indicatorRow(View indicator) {
        FrameLayout row = new FrameLayout(getContext());
        row.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private boolean isEmpty() {
        ListAdapter adapter = getRefreshableView().getAdapter();
        return adapter == null || adapter.isEmpty();
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        if (isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0
                && list.getChildAt(0).getTop() >= list.getListPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        if (isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getListPaddingBottom();
    }
}
