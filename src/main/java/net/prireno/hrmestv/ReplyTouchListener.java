/*
 * Handles swipe-to-reveal on reply rows, which are horizontal scroll views. A touch down or move
 * on another row closes the row that is currently open. On release the row snaps fully open or
 * fully closed, depending on how far it was dragged. The adapter's openedRow field holds the
 * single open row.
 */
package net.prireno.hrmestv;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class ReplyTouchListener implements View.OnTouchListener {

    final ReplyMessageAdapter adapter;

    ReplyTouchListener(ReplyMessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Only one row stays open: touching a different row scrolls the open one shut and
                // forgets it.
                if (adapter.openedRow != null && adapter.openedRow != v) {
                    adapter.openedRow.smoothScrollTo(0, 0);
                    adapter.openedRow = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scrollX = v.getScrollX();
                int width = adapter.context.getResources().getDimensionPixelSize(R.dimen.reply_horizontal_scroll_width);
                // With a width of 200 px, a release at scrollX 100 or more snaps open to 200 and
                // records the row as open, while 99 snaps it closed.
                if (scrollX >= width / 2) {
                    ((HorizontalScrollView) v).smoothScrollTo(width, 0);
                    adapter.openedRow = (HorizontalScrollView) v;
                } else {
                    ((HorizontalScrollView) v).smoothScrollTo(0, 0);
                }
                // Returning true consumes the release, so the scroll view's own handling of that
                // event does not run.
                return true;
        }
        // Down and move events are not consumed, so the scroll view still follows the drag.
        return false;
    }

}
