/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served as a jar):
 * o is the shortened name of its one-way refresh listener. a(view) runs when the user pulls the
 * list down far enough and lets go. Written from the app's callers.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface o<V extends View> {

    /** A pull down has been released past the threshold: reload the list, then call view.a(). */
    void a(h<V> refreshView);
}
