/*
 * Keeps a current item index plus a pixel offset, and draws the adapter's items around the centre
 * band from both. Drags and fling steps go through scrollBy, which turns the accumulated pixels
 * into whole item changes and keeps the remainder in itemOffset; settleItem then scrolls that
 * remainder away. Both setCurrentItem and scrollBy pass index changes to changeItem, which
 * notifies the listeners only when the index really changes. scrollBy sets isScrolling and
 * notifyScrollFinished clears it.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: VISIBLE_ITEMS rows of the adapter's items, the middle one selected.
 * Dragging moves it (WheelGestureListener), a fling runs on the scroller stepped by
 * WheelScrollHandler, and at the end it settles on the nearest item. Each change of the current
 * item goes to the scroll listeners as (wheel, old item, new item).
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    WheelAdapter adapter;
    int currentItem;
    /** Pixels the items are drawn below their rest position (negative: above). */
    int itemOffset;
    boolean cyclic;
    boolean isScrolling;
    Scroller scroller;
    /** The scroller's last position, so WheelScrollHandler applies only the change. */
    int scrollOffset;
    WheelScrollHandler scrollHandler;

    private final GestureDetector gestureDetector;
    private final List<OnWheelScrollListener> scrollListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        scrollHandler = new WheelScrollHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Only the offset is reset and currentItem keeps its value. On a non-cyclic wheel, rows
        // past the new adapter's end are then simply not drawn.
        itemOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index outside the items is ignored, unless the wheel is cyclic, which wraps it. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.count() == 0) {
            return;
        }
        if (index < 0 || index >= adapter.count()) {
            if (!cyclic) {
                return;
            }
            // With 10 items, -3 becomes (-3 + 10) % 10 = 7 and 12 becomes 2; adding the count
            // brings Java's negative remainder back into range.
            index = (index % adapter.count() + adapter.count()) % adapter.count();
        }
        itemOffset = 0;
        changeItem(index);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollListener(OnWheelScrollListener listener) {
        scrollListeners.add(listener);
    }

    private void changeItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelScrollListener listener : scrollListeners) {
                listener.onWheelScrolled(this, old, index);
            }
        }
    }

    int getItemHeight() {
        int height = getHeight() / VISIBLE_ITEMS;
        // Before layout the height is 0, so a row falls back to twice the text size, the same row
        // height onMeasure asks for.
        return height > 0 ? height : (int) (textPaint.getTextSize() * 2);
    }

    /** Moves the items by delta pixels (positive: down, to earlier items). */
    static void scrollBy(WheelView wheel, int delta) {
        if (wheel.adapter == null || wheel.adapter.count() == 0) {
            return;
        }
        wheel.isScrolling = true;
        int height = wheel.getItemHeight();
        int count = wheel.adapter.count();
        // Pixels beyond a whole row become item steps and the rest stays as offset. With height
        // 40, item 5, offset 10 and delta 75, the offset of 85 gives item 5 - 2 = 3 and offset 5.
        // A total of -85 gives item 7 and offset -5, because Java's remainder keeps the sign.
        int offset = wheel.itemOffset + delta;
        int item = wheel.currentItem - offset / height;
        offset = offset % height;
        if (wheel.cyclic) {
            item = (item % count + count) % count;
        } else if (item <= 0) {
            // Without wrapping, the first item can't be pulled further down and the last can't be
            // pushed further up: the clamp keeps only an offset toward items that exist.
            item = 0;
            offset = Math.min(offset, 0);
        } else if (item >= count - 1) {
            item = count - 1;
            offset = Math.max(offset, 0);
        }
        wheel.itemOffset = offset;
        wheel.changeItem(item);
        wheel.invalidate();
    }

    /** Runs the scroller from here to the nearest item; WheelScrollHandler reports the end. */
    void settleItem() {
        int height = getItemHeight();
        int distance = itemOffset;
        // Takes the shorter way to a resting row: with height 40, offset 25 gives -15, offset -25
        // gives 15, and offset 12 stays 12.
        if (distance > height / 2) {
            distance -= height;
        } else if (distance < -height / 2) {
            distance += height;
        }
        // For an int this means the offset is already 0, so the wheel finishes without starting
        // the scroller.
        if (Math.abs(distance) < 1) {
            itemOffset = 0;
            notifyScrollFinished();
            return;
        }
        // The scroller starts at 0, so scrollOffset is reset to match before WheelScrollHandler
        // takes changes from it. Message 1 ends the scroll after this run rather than settling
        // again.
        scrollOffset = 0;
        scroller.startScroll(0, 0, 0, distance, 300);
        setNextMessage(1);
    }

    /** Restarts the scroll steps: what 0 settles on an item at the end, any other value finishes. */
    void setNextMessage(int what) {
        // Dropping both kinds first leaves at most one pending step message.
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessage(what);
    }

    void stopFling() {
        // isScrolling stays as it is; stopScrolling adds the finish that clears it.
        scroller.forceFinished(true);
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }

    void stopScrolling() {
        stopFling();
        notifyScrollFinished();
    }

    void notifyScrollFinished() {
        isScrolling = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        // When the detector leaves ACTION_UP unconsumed, the wheel settles onto the nearest item
        // here. true is returned in every case, so the view keeps receiving the rest of the
        // gesture.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            settleItem();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of twice the text size, within the parent's spec. For example, 18 sp
        // rendered at 36 px gives 72 * 5 = 360 px.
        int height = resolveSize((int) (textPaint.getTextSize() * 2) * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int center = getHeight() / 2;
        canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, linePaint);
        canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, linePaint);
        if (adapter == null || adapter.count() == 0) {
            return;
        }
        int count = adapter.count();
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the text on the middle row.
        float baseline = center - (textPaint.descent() + textPaint.ascent()) / 2;
        // i runs from -3 to 3: the five visible rows plus one beyond each edge, which slides into
        // view while itemOffset is not zero.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int item = currentItem + i;
            if (cyclic) {
                item = (item % count + count) % count;
            } else if (item < 0 || item >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.formatItem(item), getWidth() / 2f, baseline + i * height + itemOffset, textPaint);
        }
    }
}
