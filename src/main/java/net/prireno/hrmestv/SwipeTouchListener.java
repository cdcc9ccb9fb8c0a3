/*
 * Touch handler set on each bound message row's horizontal scroll view, snapping it open or closed
 * on release and recording the open row in the adapter's openedSwipeView.
 */
package net.prireno.hrmestv;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class SwipeTouchListener implements View.OnTouchListener {
  final MessageListAdapter owner;

  SwipeTouchListener(MessageListAdapter messageListAdapter) {
    this.owner = messageListAdapter;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    boolean handled = false;
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // Touching another row closes the open one; false is returned so the scroll view still
        // drags.
        if (owner.openedSwipeView != null
            && owner.openedSwipeView != view) {
          owner.openedSwipeView.smoothScrollTo(0, 0);
          owner.openedSwipeView = null;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Snap fully open past half the delete width, otherwise close
        int scroll = view.getScrollX();
        int deleteWidth =
            owner.context.getResources().getDimensionPixelSize(R.dimen.cell_message_delete_width);
        // E.g. a 160 px delete width snaps open from 80 px of scroll.
        if (scroll >= deleteWidth / 2) {
          ((HorizontalScrollView) view).smoothScrollTo(deleteWidth, 0);
          owner.openedSwipeView = (HorizontalScrollView) view;
        } else {
          ((HorizontalScrollView) view).smoothScrollTo(0, 0);
        }
        // Returning true for up and cancel keeps the scroll view's own handling, such as a fling,
        // from overriding the snap.
        handled = true;
        break;
    }

    return handled;
  }
}
