/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served as a jar):
 * PullToRefreshBase is its base view, with its refresh listeners. It holds the scrolling view and
 * a pull indicator at its start and one at its end, which the subclass places (the list widget
 * makes them rows of its list). Pulling the list down at its top (or up at its end, for a two-way
 * listener) and letting go past the threshold starts a refresh: the indicator shows "Refreshing"
 * and the registered listener runs; the caller ends it with onRefreshComplete(). Written from the
 * app's callers.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<V extends View> extends LinearLayout implements IPullToRefresh<V> {

    private final V refreshableView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    private final int touchSlop;
    /** Pull distance (half the finger travel) that starts a refresh on release. */
    private final int releaseDistance;

    private OnRefreshListener<V> onRefreshListener;
    private OnRefreshListener2<V> onRefreshListener2;
    private boolean refreshing;

    private float downY;
    /** 1 while pulling down from the start, -1 while pulling up from the end, 0 otherwise. */
    private int pullDirection;
    private int pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = (int) (56 * context.getResources().getDisplayMetrics().density);

        headerIndicator = createIndicator(context);
        footerIndicator = createIndicator(context);
        refreshableView = createRefreshableView(context, attrs);

        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addIndicators(headerIndicator, footerIndicator);
    }

    /** Builds the view that scrolls inside this frame. */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Places the indicators at the start and the end of the scrolling view's content. Their
     * height is set through their layout params, which this must give them.
     */
    protected abstract void addIndicators(View header, View footer);

    /** True when the scrolling view shows its first row at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the scrolling view shows its last row at the bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(GONE);
        return indicator;
    }

    @Override
    public final V getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<V> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<V> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Shows the refreshing state at the top while the caller loads on its own; the listener is not
     * called. doScroll asks to bring the list to its top as well.
     */
    public final void setRefreshing(boolean doScroll) {
        refreshing = true;
        showIndicator(headerIndicator, "Refreshing\u2026", releaseDistance);
        if (doScroll && refreshableView.getScrollY() != 0) {
            refreshableView.scrollTo(0, 0);
        }
    }

    /**
     * What a pull released past the threshold does: enter the refreshing state and call the
     * listener (a pull up only reaches a two-way listener). Nothing happens while a refresh runs.
     */
    public final void pullToRefresh(boolean fromEnd) {
        if (refreshing || (fromEnd && onRefreshListener2 == null)) {
            return;
        }
        refreshing = true;
        showIndicator(fromEnd ? footerIndicator : headerIndicator, "Refreshing\u2026", releaseDistance);
        if (onRefreshListener2 != null) {
            if (fromEnd) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** Ends the refresh (onRefreshComplete). */
    @Override
    public final void onRefreshComplete() {
        refreshing = false;
        hideIndicators();
    }

    private void showIndicator(TextView indicator, String text, int height) {
        indicator.setText(text);
        indicator.getLayoutParams().height = height;
        indicator.setVisibility(VISIBLE);
        indicator.requestLayout();
    }

    private void hideIndicators() {
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    private boolean canPullEnd() {
        return onRefreshListener2 != null && isReadyForPullEnd();
    }

    /** Picks the pull direction once the finger has moved past the touch slop. */
    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && isReadyForPullStart()) {
            pullDirection = 1;
        } else if (dy < -touchSlop && canPullEnd()) {
            pullDirection = -1;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pullDirection != 0 || startPull(event.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the list itself takes no touch (e.g. it is empty).
                downY = event.getY();
                pullDirection = 0;
                return isReadyForPullStart() || canPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0 && !startPull(event.getY())) {
                    return true;
                }
                pullDistance = Math.max(0, (int) ((event.getY() - downY) * pullDirection / 2));
                showIndicator(pullDirection > 0 ? headerIndicator : footerIndicator,
                        pullDistance >= releaseDistance ? "Release to refresh" : "Pull to refresh",
                        Math.min(pullDistance, 2 * releaseDistance));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                        && pullDirection != 0 && pullDistance >= releaseDistance;
                boolean fromEnd = pullDirection < 0;
                pullDirection = 0;
                pullDistance = 0;
                hideIndicators();
                if (release) {
                    pullToRefresh(fromEnd);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The one-way refresh listener: onRefresh(view) runs when the user pulls the list down far
     * enough and lets go.
     */
    public interface OnRefreshListener<V extends View> {

        /**
         * A pull down has been released past the threshold: reload the list, then call
         * view.onRefreshComplete().
         */
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The two-way refresh listener (HomeFragment): onPullDownToRefresh(view) for a pull down at the
     * top of the list, onPullUpToRefresh(view) for a pull up at its end.
     */
    public interface OnRefreshListener2<V extends View> {

        /** Pulled down from the start of the list. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled up from the end of the list. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
