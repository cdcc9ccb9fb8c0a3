/*
 * Network image view that loads its URL through a Volley ImageLoader once it knows its own size,
 * showing a default image and background while the request runs. loadImage runs from setImageUrl
 * and from every onLayout. For URLs on the two recognised hosts, it appends an imageView2 query
 * built from the view's width, height and scale type. The current ImageContainer is kept in
 * imageRequest, so later passes can skip a repeat load, cancel a request for an older URL, or
 * cancel on detach. Results go to QiniuImageLoadListener, together with whether the call came from
 * a layout pass.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Locale;

import net.prireno.hrmestv.R;

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifImageView;

public class QiniuNetworkImageView extends GifImageView
{
    private String imageUrl;
    private String imageUrlSuffix;
    private com.android.volley.toolbox.ImageLoader imageLoader;
    private com.android.volley.toolbox.ImageLoader.ImageContainer imageRequest;
    boolean skipCache;

    int defaultImageResId;
    int errorImageResId;
    int defaultBackgroundResId;
    boolean centerDefault;

    private boolean isImageHost = false;
    /**
     * Scale type captured at construction, before applyPlaceholder can switch it to CENTER for a
     * centred default image.
     */
    ScaleType originalScaleType;

    public QiniuNetworkImageView(Context context) {
        this(context, null);
    }

    public QiniuNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QiniuNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QiniuNetworkImageView, defStyle, 0);

        // Attribute indices: 0 default image, 1 center default, 2 default background, 3 error image
        defaultImageResId = a.getResourceId(0, 0);
        centerDefault = a.getBoolean(1, false);
        defaultBackgroundResId = a.getResourceId(2, 0);
        errorImageResId = a.getResourceId(3, 0);

        a.recycle();

        originalScaleType = getScaleType();
    }

    private void checkImageHost() {
        // Recomputed on every load, since imageUrl can change between calls; an empty or null URL
        // never counts as one of these hosts.
        if (!StringUtils.isEmpty(imageUrl) && (imageUrl.contains("media-host.example") || imageUrl.contains("media-cdn.example"))) {
            isImageHost = true;
        } else {
            isImageHost = false;
        }
    }

    /**
     * Shows the default image, or clears the image when none is set, and always resets the
     * background, where 0 removes it.
     */
    private void applyPlaceholder() {
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
            // Switching to CENTER also changes later queries, because the switch in loadImage
            // reads getScaleType(): a CENTER view falls to the default branch and uses mode 2.
            if (centerDefault)
                setScaleType(ScaleType.CENTER);
        } else {
            setImageBitmap(null);
        }
        setBackgroundResource(defaultBackgroundResId);
    }

    public void setImageUrl(String url, com.android.volley.toolbox.ImageLoader imageLoader) {
        setImageUrl(url, imageLoader, false);
    }

    public void setImageUrl(String url, com.android.volley.toolbox.ImageLoader imageLoader, boolean skipCache) {
        imageUrl = url;
        // Cleared so that loadImage rebuilds the suffix from the current size.
        imageUrlSuffix = null;
        this.imageLoader = imageLoader;
        this.skipCache = skipCache;
        loadImage(false);
    }

    /**
     * isInLayoutPass is passed to the listener unchanged: it is true when called from onLayout and
     * false when called from setImageUrl.
     */
    void loadImage(boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();

        boolean isFullyWrapContent = false;
        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
            if (wrapWidth && wrapHeight) isFullyWrapContent = true;
        }

        // Wait until the view has a size, unless it wraps its content in both directions
        boolean hasSize = width != 0 || height != 0;
        if (hasSize || isFullyWrapContent) {
            // A wrapped dimension is not a real target size, so it is set to zero to keep it out
            // of the query: a view that wraps its width and is 200 high asks for
            // '?imageView2/2/h/200/interlace/1'.
            if (wrapWidth) width = 0;
            if (wrapHeight) height = 0;

            checkImageHost();
            if (isImageHost) {
                // When both sizes are known, CENTER_CROP picks mode 1 and every other type picks
                // mode 2; for example, 300x200 under CENTER_CROP gives
                // '?imageView2/1/w/300/h/200/interlace/1'.
                if (width > 0 && height > 0) {
                    switch (getScaleType()) {
                        case CENTER_CROP:
                            imageUrlSuffix = String.format(Locale.US,
                                    "?imageView2/1/w/%d/h/%d/interlace/1",
                                    width, height);
                            break;
                        case FIT_CENTER:
                            imageUrlSuffix = String.format(Locale.US,
                                    "?imageView2/2/w/%d/h/%d/interlace/1",
                                    width, height);
                            break;
                        default:
                            Log.w("PRIRENO_DEBUG", "AliyunNetworkImageView is not designed for scaleType other than" +
                                    "CENTER_CROP or FIT_CENTER. Its scaleType is " + getScaleType() + " now.");
                            imageUrlSuffix = String.format(Locale.US,
                                    "?imageView2/2/w/%d/h/%d/interlace/1",
                                    width, height);
                    }
                } else if (width > 0) {
                    imageUrlSuffix = String.format(Locale.US,
                            "?imageView2/2/w/%d/interlace/1",
                            width);
                } else if (height > 0) {
                    imageUrlSuffix = String.format(Locale.US,
                            "?imageView2/2/h/%d/interlace/1",
                            height);
                } else {
                    // A fully wrapped view on a recognised host gets no sizing query, so the URL
                    // is used as given.
                    imageUrlSuffix = "";
                }
            } else {
                imageUrlSuffix = "";
            }

            if (TextUtils.isEmpty(imageUrl)) {
                // An empty URL cancels any pending load and leaves only the placeholder.
                if (imageRequest != null) {
                    imageRequest.cancelRequest();
                    imageRequest = null;
                }
                applyPlaceholder();
                return;
            }

            // If the current request's getRequestUrl() already contains this URL, it is kept. This lets
            // repeated layout passes return here without starting a new load.
            if (imageRequest != null && imageRequest.getRequestUrl() != null) {
                // This is a substring match on the base URL, so a request for the same URL with a
                // different size suffix also counts as current and is not repeated:
                // '.../a.jpg?imageView2/2/w/200/interlace/1' still matches '.../a.jpg' after a
                // resize.
                if (imageRequest.getRequestUrl().contains(imageUrl)) {
                    return;
                } else {
                    imageRequest.cancelRequest();
                    applyPlaceholder();
                }
            }

            if (originalScaleType == ScaleType.CENTER_CROP) {
            }

            // The placeholder is set before get, because Volley's ImageLoader can deliver a cached
            // result to the listener synchronously inside get.
            applyPlaceholder();
            if (imageLoader != null) {
                imageRequest = imageLoader.get(imageUrl + imageUrlSuffix, new QiniuImageLoadListener(this, isInLayoutPass));
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling imageRequest makes an onLayout after reattach start a new request instead of
        // matching the cancelled one.
        if (imageRequest != null) {
            imageRequest.cancelRequest();
            setImageBitmap(null);
            imageRequest = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, so a view that had no size when setImageUrl was called starts its
        // load once measured; the URL match in loadImage stops repeat passes from reloading.
        loadImage(true);
    }

    /**
     * This setter and setDefaultImageResId are read only when applyPlaceholder next runs; an image
     * already on screen is not updated.
     */
    public void setDefaultBackgroundResId(int defaultBackgroundResId) {
        this.defaultBackgroundResId = defaultBackgroundResId;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    public void setImageScaleBitmap(Bitmap bitmap) {
        // Scales the bitmap to the view's height and centres it in both directions through a
        // MATRIX scale type: a 100x100 bitmap in a 300x200 view gets scale 2, dx = (300 - 200) / 2
        // = 50 and dy = 0. It needs a laid-out view and a non-null bitmap.
        float scale = (float)getHeight() / (float)bitmap.getHeight();
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();

        setScaleType(ImageView.ScaleType.MATRIX);
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        setImageBitmap(bitmap);
    }
}
