/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served as a jar):
 * p is the shortened name of its two-way refresh listener (HomeFragment): a(view) for a pull down
 * at the top of the list, b(view) for a pull up at its end. Written from the app's callers.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> {

    /** Pulled down from the start of the list. */
    void a(h<V> refreshView);

    /** Pulled up from the end of the list. */
    void b(h<V> refreshView);
}
