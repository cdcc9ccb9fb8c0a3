/*
 * Keeps an erasable copy of the overlay in its own bitmap, and touch strokes clear its pixels with
 * a CLEAR-mode paint. onSizeChanged fills the bitmap from the overlay's drawing cache. Down, move
 * and up events then erase along the finger's path. On release, the cleared pixels inside the
 * target view's bounds are counted against the threshold, and when there are enough the layout's
 * onScratched is called.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

class ScratchView extends View {
    private float threshold;			// 阀值，用于确定是否擦除足够的区域
    private float lastX;				// 上次触发事件X坐标
    private float lastY;				// 上次触发事件Y坐标
    private Paint paint;				// 绘制画笔
    private Bitmap scratchBitmap;		// 用于显示被刮开的区域的Bitmap
    private Canvas scratchCanvas;		// 用于显示被刮开的区域的Canvas
    final ScratchFrameLayout layout;

    /**
     * brushSize becomes the round stroke width, and thold is the fraction of the target area that
     * must be cleared.
     */
    public ScratchView(ScratchFrameLayout scratchFrameLayout, Context context, float thold, float brushSize) {
        super(context);
        layout = scratchFrameLayout;
        threshold = thold;

        paint = new Paint();
        paint.setAntiAlias(true);
        // 设置Paint的Xfermode为CLEAR
        // 该模式清除画笔经过的像素
        // 此时显示的是底部背景
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
    }

    // 对MotionEvent.ACTION_DOWN事件进行处理
    private boolean onTouchDown(float x, float y) {
        // Needs scratchCanvas from prepareScratchBitmap; a tap with no movement still erases one
        // round dot of brush width.
        scratchCanvas.drawPoint(x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
        // Stops ancestors, such as a scrolling container, from taking over the rest of the
        // gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    // 对MotionEvent.ACTION_UP和MotionEvent.ACTION_CANCEL事件进行处理
    private boolean onTouchUp() {
        getParent().requestDisallowInterceptTouchEvent(true);
        checkIfScratched();
        return true;
    }

    // 对MotionEvent.ACTION_MOVE事件进行处理
    private boolean onTouchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes draw nothing and leave lastX/lastY unchanged, so the next
        // drawn segment starts from the last erased point.
        if (dx >= 4 || dy >= 4) {
            scratchCanvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }

        invalidate();
        return true;
    }

    // 根据被刮开的区域的大小来判断是否全部刮开，若全部刮开则通知ScratchFrameLayout显示上一层的内容
    private void checkIfScratched() {
        // 获取被刮开的区域的左、右、上、下的坐标
        int left = layout.targetView.getLeft();
        int right = layout.targetView.getRight();
        int top = layout.targetView.getTop();
        int bottom = layout.targetView.getBottom();
        int count = 0;
        // 统计被刮开的Bitmap上像素为0的个数，即显示底部的个数
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int color = scratchBitmap.getPixel(x, y);
                // CLEAR leaves erased pixels as 0, which is fully transparent, so only those
                // pixels are counted.
                if (color == 0) {
                    count++;
                }
            }
        }

        // 判断是否达到阀值
        int area = (right - left) * (bottom - top);
        // For example, a 100x50 target with threshold 0.6 needs more than 3000 of its 5000 pixels
        // cleared; the second test lets a fully cleared area pass even when the threshold is 1 or
        // more.
        if (count > area * threshold || (area > 0 && count == area)) {
            layout.onScratched();
        }
    }

    public void prepareScratchBitmap() {
        Bitmap bitmap = layout.overlayView.getDrawingCache();
        // Without a drawing cache nothing is prepared; an existing bitmap is reused, and the cache
        // is drawn over it.
        if (bitmap != null) {
            if (scratchBitmap == null) {
                // 创建与ovelayView等大小的Bitmap对象
                scratchBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                // 创建在该Bitmap上绘制的Canvas
                scratchCanvas = new Canvas(scratchBitmap);
            }
            scratchCanvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制刮开后的Bitmap
        canvas.drawBitmap(scratchBitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareScratchBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float x = event.getX();
        float y = event.getY();

        // Returning true on ACTION_DOWN keeps the later MOVE and UP events arriving; any other
        // action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handled = onTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                handled = onTouchMove(x, y);
                break;
        }

        return handled;
    }
}
