/*
 * Draws 27 index labels, A to Z then #, in equal rows down the view and turns touch positions into
 * rows. Each touch event maps its Y to a row. Entering a new row records it in chosen, reports the
 * label to the listener, and shows it in letterView and the overlay. Lifting or cancelling clears
 * chosen and hides the overlay, and onDraw reads chosen to paint that row red.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A to Z index bar. Touching a letter reports it to the listener and shows it in the overlay
 * until the finger lifts.
 */
public class SideBar extends View {
    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    private final Paint paint = new Paint();
    private OnValueSelectedListener listener;
    private View overlay;
    private TextView letterView;
    /**
     * -1 means no row is highlighted; onDraw compares each row index against it.
     */
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * overlay is shown while a letter is touched; letterView shows that letter.
     */
    public void setOverlayViews(View overlay, TextView letterView) {
        this.overlay = overlay;
        this.letterView = letterView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540 px, each of the 27 rows is 20 px, and row 0's baseline sits at 20 -
        // 5 = 15.
        float rowHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A Y of 100 in a 540 px view gives 100 / 540 * 27 = 5, the row of F. A touch just above
        // the top truncates toward zero to row 0. One at or past the bottom gives 27 or more,
        // which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Moves that stay inside the current row change nothing, so the listener hears once per
        // row entered rather than once per event.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (overlay != null) {
                overlay.setVisibility(View.INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onValueSelected(LETTERS[index]);
            }
            if (letterView != null) {
                letterView.setText(LETTERS[index]);
            }
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
