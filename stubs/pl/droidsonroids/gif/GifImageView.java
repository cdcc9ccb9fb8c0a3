/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif, served only as an AAR with native
 * code): the ImageView that shows GIFs as well as other images. Here it shows the image it is
 * given: setImageBytes decodes the bytes (a GIF shows its first frame through GifDrawable), and a
 * file URI is decoded with BitmapFactory. Written from the app's callers (QiniuNetworkImageView,
 * RoundQiniuNetworkImageView, UgcEditDetailActivity).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows encoded image bytes; null, empty or undecodable bytes clear the image. */
    public void setImageBytes(byte[] bytes) {
        if (GifDrawable.isGif(bytes)) {
            try {
                setImageDrawable(new GifDrawable(bytes));
                return;
            } catch (IOException e) {
                // falls through to the plain decoder
            }
        }
        setImageBitmap(bytes == null || bytes.length == 0 ? null
                : BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            super.setImageURI(uri);
        }
    }
}
