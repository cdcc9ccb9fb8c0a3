/*
 * Gives each swipeable conversation row open or closed snapping and keeps at most one row open
 * through adapter.openedItem. Touching or dragging any other row closes the one that was open.
 */
package net.prireno.hrmestv;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class ConversationSwipeTouchListener implements View.OnTouchListener {
    
    final ConversationAdapter adapter;
    
    ConversationSwipeTouchListener(ConversationAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        // Returning false leaves down and move events to the HorizontalScrollView, so the finger
        // still drags the row.
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            if (adapter.openedItem != null && adapter.openedItem != v) {
                adapter.openedItem.smoothScrollTo(0, 0);
                adapter.openedItem = null;
            }
            return false;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // The row snaps open when it has been dragged at least half of swipe_layout_width.
            // With a width of 160 px, a scrollX of 80 opens the row and becomes openedItem, while
            // 79 scrolls it back to 0.
            int maxWidth = adapter.context.getResources().getDimensionPixelSize(R.dimen.swipe_layout_width);
            if (v.getScrollX() >= maxWidth / 2) {
                ((HorizontalScrollView)v).smoothScrollTo(maxWidth, 0);
                adapter.openedItem = (HorizontalScrollView)v;
            } else {
                ((HorizontalScrollView)v).smoothScrollTo(0, 0);
            }
            return true;
        }
        return false;
    }
    
}
