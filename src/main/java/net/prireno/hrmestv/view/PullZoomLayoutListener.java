/*
 * Runs after the first global layout: it stores the zoom view's margin layout params and height in
 * PullZoomView, sets the zoom limit to 1.5 times that height (200 px allows 300 px), then
 * unregisters itself so later layouts keep these values.
 */
package net.prireno.hrmestv.view;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

// 获取ZoomView一些初始化的值
class PullZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullZoomView view;

    PullZoomLayoutListener(PullZoomView pullZoomView) {
        view = pullZoomView;
    }

    @Override
    public void onGlobalLayout() {
        // 获取ZoomView的布局参数对象
        view.zoomViewLayoutParams =  (ViewGroup.MarginLayoutParams)view.zoomView.getLayoutParams();
        // 获取图片的初始高度
        view.zoomViewHeight = view.zoomView.getHeight();
        // 可放大的最大高度为图片初始高度的1.5倍
        view.zoomViewMaxHeight = (int) (view.zoomViewHeight *1.5);
        // 移除该Listener
        if (Build.VERSION.SDK_INT < 16) {
            // Before API 16 the removal method has this older name; newer versions use
            // removeOnGlobalLayoutListener.
            view.zoomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.zoomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
