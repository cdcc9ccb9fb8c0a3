package net.prireno.hrmestv.view;

class ImagePostRunnable implements Runnable {
    final QiniuImageLoadListener parent;
    final com.a.a.a.s result;

    ImagePostRunnable(QiniuImageLoadListener qiniuImageLoadListener, com.a.a.a.s imageResult) {
        parent = qiniuImageLoadListener;
        result = imageResult;
    }

    @Override
    public void run() {
        // Passing false stops the listener from posting again, so the result is applied exactly
        // once.
        parent.a(result, false);
    }
}
