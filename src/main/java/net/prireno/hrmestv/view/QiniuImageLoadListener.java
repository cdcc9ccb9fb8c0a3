package net.prireno.hrmestv.view;

import android.widget.ImageView;

/**
 * Applies a load result to the view in this order: image bitmap, else the default image, else only
 * the background. Errors show errorImageResId when it is set.
 */
class QiniuImageLoadListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    final QiniuNetworkImageView view;
    final boolean animate;

    QiniuImageLoadListener(QiniuNetworkImageView qiniuNetworkImageView, boolean animate) {
        view = qiniuNetworkImageView;
        this.animate = animate;
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
        // When animating, an immediate result is re-delivered through post() with isImmediate
        // false. The branches below then apply it on a later message-loop turn.
        if (isImmediate && animate) {
            // Post the runnable and we'll run through the normal logic below to evaluate it.
            view.post(new ImagePostRunnable(this, response));
            return;
        }

        if (response.getBitmap() != null) {
            // Volley's ImageLoader hands over a decoded Bitmap, so a GIF shows its first frame.
            view.setImageBitmap(response.getBitmap());
            view.setScaleType(view.originalScaleType);
            // Resource 0 removes the placeholder background once real content is shown.
            view.setBackgroundResource(0);

        } else if (view.defaultImageResId != 0) {
            // Without bytes the default image is shown. It is centered only when centerDefault is
            // set.
            view.setImageResource(view.defaultImageResId);
            if (view.centerDefault) {
                view.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            }
            view.setBackgroundResource(view.defaultBackgroundResId);
        } else {
            view.setBackgroundResource(view.defaultBackgroundResId);
        }

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // 0 means no error image, and the current image is left as it is.
        if (view.errorImageResId != 0) {
            view.setImageResource(view.errorImageResId);
        }
    }
}
