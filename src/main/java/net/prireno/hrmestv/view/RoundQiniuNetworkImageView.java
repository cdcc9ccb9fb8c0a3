/*
 * Subclass of QiniuNetworkImageView that crops each bitmap it receives into a circle before
 * display. Both entry points, setImageBitmap and setImageBytes, go through toCircleBitmap. Because
 * of this, bitmaps set by the base class, such as in setImageScaleBitmap, also appear round. A
 * null or undecodable input clears the image instead.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class RoundQiniuNetworkImageView extends QiniuNetworkImageView
{
    public RoundQiniuNetworkImageView(Context context) {
        super(context);
    }
    public RoundQiniuNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RoundQiniuNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Bitmap toCircleBitmap(Bitmap bitmap)
    {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Crops the centred square whose side is min(w, h): a 200x100 bitmap gives r = 100, left =
        // 50 and top = 0.
        int r = Math.min(w, h);
        int left = w > h ? (w - h) / 2 : 0;
        int top = h > w ? (h - w) / 2 : 0;
        Bitmap output = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(output);
        canvas.drawCircle((float) r * 0.5F, (float) r * 0.5F, (float) r * 0.5F, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn, so the corners of
        // the square stay transparent in the ARGB_8888 output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + r, top + r), new Rect(0, 0, r, r), paint);
        return output;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            super.setImageBitmap(toCircleBitmap(bitmap));
        }
        else
        {
            super.setImageBitmap(null);
        }
    }

    @Override
    public void setImageBytes(byte[] bytes)
    {
        // The bytes are decoded with BitmapFactory into one bitmap and then cropped; null, empty
        // or undecodable data clears the image.
        if (bytes != null && bytes.length > 0)
        {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            Bitmap decoded = BitmapFactory.decodeStream(inputStream);
            // Calls super directly because the bitmap is already cropped; going through this
            // class's setImageBitmap would crop it a second time.
            super.setImageBitmap(decoded != null ? toCircleBitmap(decoded) : null);
            if (inputStream != null)
            {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            super.setImageBitmap(null);
        }
    }
}
