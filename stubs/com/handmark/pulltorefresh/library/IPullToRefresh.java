/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served as a jar):
 * IPullToRefresh is the interface every pull-to-refresh view implements. The app's
 * refresh callbacks keep the view under this type, reach its list through getRefreshableView()
 * and end a refresh with onRefreshComplete(). Written from the app's callers.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface IPullToRefresh<V extends View> {

    /** The view that scrolls inside the pull-to-refresh frame (a ListView for the list widget). */
    V getRefreshableView();

    /** Ends the running refresh and hides the indicator (the library's onRefreshComplete). */
    void onRefreshComplete();
}
