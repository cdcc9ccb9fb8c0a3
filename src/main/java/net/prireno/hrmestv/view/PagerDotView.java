/*
 * Draws a horizontal row of filled circles, painting the one at currentIndex in the active color
 * and the rest in the inactive color. Count, size, spacing and colors come from styled attributes.
 * onMeasure sizes the view to fit the row unless it is given an exact size. The two setters
 * trigger a relayout or a redraw only when their value actually changes.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import net.prireno.hrmestv.R;

public class PagerDotView extends View
{
    private Paint paint = new Paint();
    private int dotsCount;
    /**
     * Starts at 0, so the first dot is active until setDotsStateChange is called. It is not
     * bounded by dotsCount, and an index outside the range leaves every dot inactive.
     */
    private int currentIndex;
    private float dotSize;
    private float dotSpacing;
    private int activeColor;
    private int inactiveColor;

    public PagerDotView(Context context)
    {
        this(context, null);
    }

    public PagerDotView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PagerDotView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerDotView, defStyle, 0);
        // Attribute indices: 0 count, 1 size, 2 spacing, 3 inactive color, 4 active color
        dotsCount = a.getInteger(0, 0);
        dotSize = a.getDimension(1, 0f);
        dotSpacing = a.getDimension(2, 0f);
        activeColor = a.getColor(4, getResources().getColor(R.color.dot_active_color));
        inactiveColor = a.getColor(3, getResources().getColor(R.color.dot_inactive_color));
        a.recycle();
    }

    public int getDotsCount()
    {
        return dotsCount;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        for (int i = 0; i < dotsCount; i++)
        {
            if (i == currentIndex)
            {
                paint.setColor(activeColor);
            }
            else
            {
                paint.setColor(inactiveColor);
            }
            // Dots are left-aligned and vertically centred: with dotSize 10 and dotSpacing 6, the
            // centres fall at x = 5, 21 and 37, each with radius 5.
            canvas.drawCircle(dotSize * 0.5f + i * (dotSize + dotSpacing), getHeight() * 0.5f, dotSize * 0.5f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Outside EXACTLY mode, the width is the span of the row: three 10 px dots with 6 px gaps
        // give 3*10 + 2*6 = 42.
        int width = specWidthMode == MeasureSpec.EXACTLY ? specWidth : (int)(dotsCount * dotSize + (dotsCount - 1) * dotSpacing);
        int height = specHeightMode == MeasureSpec.EXACTLY ? specHeight : (int)dotSize;

        setMeasuredDimension(width, height);
    }

    public void setDotsCount(int dotsCount)
    {
        if (dotsCount != this.dotsCount)
        {
            this.dotsCount = dotsCount;
            // Width depends on the count, so a layout pass is needed as well as a redraw;
            // postInvalidate may be called from any thread.
            requestLayout();
            postInvalidate();
        }
    }

    public void setDotsStateChange(int currentIndex)
    {
        if (currentIndex != this.currentIndex)
        {
            this.currentIndex = currentIndex;
            // Only the colors change, so a redraw without a relayout is enough.
            postInvalidate();
        }
    }
}
