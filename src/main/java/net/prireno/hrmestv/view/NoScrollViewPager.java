/*
 * ViewPager whose touch handling depends on scrollEnabled. While the flag is true, the pager
 * neither intercepts nor consumes touches; while it is false, events go to ViewPager's normal
 * handling. The flag starts true and changes only through setScroll. Page changes made in code
 * through setCurrentItem and scrollTo pass straight to ViewPager in either state.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager
{
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context)
    {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item)
    {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll)
    {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void scrollTo(int x, int y)
    {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (scrollEnabled)
        {
            return false;
        }
        else
        {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (scrollEnabled)
        {
            return false;
        }
        else
        {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Takes effect from the next touch event, because both handlers read the flag on each event.
     */
    public void setScroll(boolean scrollEnabled)
    {
        this.scrollEnabled = scrollEnabled;
    }
}
