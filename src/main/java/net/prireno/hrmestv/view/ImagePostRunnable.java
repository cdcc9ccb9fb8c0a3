/*
 * Re-delivers an image result to QiniuImageLoadListener.onResponse on a later pass of the view's
 * message queue, marked non-immediate so the listener applies it instead of posting it again.
 */
package net.prireno.hrmestv.view;

class ImagePostRunnable implements Runnable {
    final QiniuImageLoadListener parent;
    final com.android.volley.toolbox.ImageLoader.ImageContainer result;

    ImagePostRunnable(QiniuImageLoadListener qiniuImageLoadListener, com.android.volley.toolbox.ImageLoader.ImageContainer imageResult) {
        parent = qiniuImageLoadListener;
        result = imageResult;
    }

    @Override
    public void run() {
        parent.onResponse(result, false);
    }
}
