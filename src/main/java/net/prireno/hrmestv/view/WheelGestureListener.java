/*
 * Turns touch gestures into wheel motion. A down stops any running scroll, and a drag scrolls by
 * the finger's vertical distance. A fling starts the wheel's Scroller and then hands off to
 * WheelScrollHandler with message 0.
 */
package net.prireno.hrmestv.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheel;

    WheelGestureListener(WheelView wheelView) {
        wheel = wheelView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (wheel.isScrolling) {
            wheel.scroller.forceFinished(true);
            wheel.stopScrolling();

            return true;
        }

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // For example, item 3 with height 50 and itemOffset 10 gives scrollOffset 160; a
        // non-cyclic wheel of 20 items then flings within 0..1000, and a cyclic one within
        // -0x7FFFFFFF..0x7FFFFFFF.
        wheel.scrollOffset = wheel.currentItem * wheel.getItemHeight() + wheel.itemOffset;
        int maxY = (wheel.cyclic) ? 0x7FFFFFFF : (wheel.adapter.count() * wheel.getItemHeight());
        int minY = (wheel.cyclic) ? -maxY : 0;
        wheel.scroller.fling(0, wheel.scrollOffset, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        wheel.setNextMessage(0);
        return true;
    }

    // Scrolling

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        wheel.stopFling();
        WheelView.scrollBy(wheel, (int) -distanceY);
        return true;
    }
}
