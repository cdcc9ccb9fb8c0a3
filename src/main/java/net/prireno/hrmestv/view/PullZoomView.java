package net.prireno.hrmestv.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose first content view (the zoom view, e.g. a banner) grows while the view is
 * pulled down at its top, up to zoomViewMaxHeight, and springs back on release. Scroll changes go
 * to the listener, and so does the zoom offset (pixels grown) through onOffsetChanged.
 */
public class PullZoomView extends ScrollView {
    View zoomView;
    int zoomViewHeight;
    int zoomViewMaxHeight;
    ViewGroup.MarginLayoutParams zoomViewLayoutParams;

    private ScrollCallbackAdapter scrollListener;
    /** Touch y where the pull started at the top; negative while no pull runs. */
    private float pullStartY = -1;

    public PullZoomView(Context context) {
        super(context);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollCallbackAdapter scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
            zoomView.getViewTreeObserver().addOnGlobalLayoutListener(new PullZoomLayoutListener(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomViewLayoutParams != null && zoomViewHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (pullStartY < 0) {
                            pullStartY = ev.getY();
                        }
                        // Half the finger's travel, so the pull feels resisted.
                        int grow = (int) ((ev.getY() - pullStartY) / 2);
                        if (grow > 0) {
                            setZoomHeight(Math.min(zoomViewHeight + grow, zoomViewMaxHeight));
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pullStartY = -1;
                    if (zoomViewLayoutParams.height > zoomViewHeight) {
                        ValueAnimator back = ValueAnimator.ofInt(zoomViewLayoutParams.height, zoomViewHeight);
                        back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setZoomHeight((Integer) animation.getAnimatedValue());
                            }
                        });
                        back.setDuration(200).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        zoomViewLayoutParams.height = height;
        zoomView.setLayoutParams(zoomViewLayoutParams);
        if (scrollListener != null) {
            scrollListener.onOffsetChanged(height - zoomViewHeight, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
