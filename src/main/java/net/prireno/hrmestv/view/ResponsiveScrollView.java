/*
 * ScrollView that reports each scroll change to an optional OnScaleChangeListener, passing only
 * the new horizontal and vertical offsets.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ResponsiveScrollView extends ScrollView
{
    private OnScaleChangeListener scrollListener;

    public ResponsiveScrollView(Context context)
    {
        super(context);
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
        {
            // Called after ScrollView's own handling; the previous offsets oldl and oldt are not
            // forwarded.
            scrollListener.onScaleChanged(l, t);
        }
    }

    /**
     * Holds a single listener; passing null stops the callbacks.
     */
    public void setScrollListener(OnScaleChangeListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }
}
