/*
 * Steps the wheel's Scroller once per message: it scrolls the wheel by the change since the last
 * step and reposts the same message until the Scroller finishes.
 */
package net.prireno.hrmestv.view;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
    final WheelView wheel;

    WheelScrollHandler(WheelView wheelView) {
        wheel = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // For example, scrollOffset 160 and currY 140 give a delta of 20, which is passed to
        // scrollBy.
        int delta = wheel.scrollOffset - currY;
        wheel.scrollOffset = currY;
        if (delta != 0) {
            WheelView.scrollBy(wheel, delta);
        }

        // stopping scroller when it is finished
        if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
            wheel.scroller.forceFinished(true);
        }

        if (!wheel.scroller.isFinished()) {
            wheel.scrollHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.settleItem();
        } else {
            wheel.notifyScrollFinished();
        }
    }
}
