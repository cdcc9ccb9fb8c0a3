package net.prireno.hrmestv;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Snaps a swiped row fully open or closed on release, and closes any other open row when a new
 * touch starts.
 */
class ScrollTouchListener implements View.OnTouchListener {
    final LikeAdapter owner;

    ScrollTouchListener(LikeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int finalScrollX = v.getScrollX();
                Resources res = owner.context.getResources();
                int longestScroll = res.getDimensionPixelSize(R.dimen.conversation_longest_scroll);
                // A release past half of the longest scroll opens the row. For example, with a 160
                // px limit, releasing at 80 opens it and releasing at 79 closes it.
                if (finalScrollX >= longestScroll / 2) {
                    ((HorizontalScrollView)v).smoothScrollTo(longestScroll, 0);
                    owner.openedRow = (HorizontalScrollView) v;
                } else {
                    ((HorizontalScrollView)v).smoothScrollTo(0,0);
                }
                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (owner.openedRow != null && owner.openedRow != v) {
                    owner.openedRow.smoothScrollTo(0,0);
                    owner.openedRow = null;
                }
                // Returning false leaves dragging to the scroll view itself.
                return false;

        }
        return false;
    }
}
