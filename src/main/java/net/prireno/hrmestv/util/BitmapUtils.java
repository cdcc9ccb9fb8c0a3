/*
 * Image helpers built on BitmapFactory, ExifInterface and the GIF library. They check GIF data,
 * decode bytes, read image bounds without loading pixels, pick a power-of-two sample size, read
 * the EXIF rotation, and rotate or center-crop bitmaps. readImageBounds and calculateInSampleSize
 * fit together, since the outWidth and outHeight read by the first supply the raw sizes for the
 * second. Both transforming methods recycle their input bitmap, so callers must keep only the
 * bitmap returned.
 */
package net.prireno.hrmestv.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

public class BitmapUtils
{

    /**
     * Only an IOException thrown while constructing GifDrawable counts as invalid. The parsed object
     * is discarded.
     */
    public static boolean isValidGif(byte[] bytes)
    {
        try {
            new GifDrawable(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same check as the byte-array overload, reading the GIF from the file at the given path.
     */
    public static boolean isValidGif(String file)
    {
        try {
            new GifDrawable(file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap decodeBitmap(byte[] data)
    {
        Bitmap bm = null;
        // Skips decoding for an empty array and returns null; BitmapFactory also returns null for
        // bytes it cannot decode.
        if (data.length != 0) {

            bm = BitmapFactory.decodeByteArray(data, 0, data.length);

        }
        return bm;
    }

    public static BitmapFactory.Options readImageBounds(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        InputStream stream = null;
        try {
            // A missing file is only logged. The method then returns options whose out fields were
            // never filled by a decode, so callers should check outWidth before using it.
            stream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight and outMimeType
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        if(stream != null){
            BitmapFactory.decodeStream(stream, null, options);
        }

        if(stream != null) {
            try {stream.close();} catch (IOException e) {e.printStackTrace();}
        }

        return options;
    }

    /**
     * Returns 1 unless both raw sides exceed the requested sides. Otherwise it keeps doubling
     * while half of each raw side, divided by the current size, still exceeds the request, so both
     * decoded sides stay at least the requested size. Example: 4000x3000 requested at 500x500
     * gives halves of 2000x1500; the size goes from 1 to 2 (1000>500 and 750>500), then to 4,
     * where 500>500 fails, so the result is 4 and the decode comes out at 1000x750.
     */
    public static int calculateInSampleSize(
            final int rawWidth, final int rawHeight, final int reqWidth, final int reqHeight) {

        int inSampleSize = 1;

        if (rawWidth > reqWidth && rawHeight > reqHeight) {

            final int halfWidth = rawWidth / 2;
            final int halfHeight = rawHeight / 2;

            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight) {

                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Maps only the three plain rotation tags. A normal, missing, mirrored or transposed
     * orientation gives 0, and so does a read failure.
     */
    public static int getExifRotation(String path) {

        int rotationInDegrees = 0;

        try {
            ExifInterface exif = new ExifInterface(path);

            switch (exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotationInDegrees;
    }

    public static Bitmap rotateBitmap(int rotationDegrees, Bitmap bitmap){

        Matrix matrix = new Matrix();

        // For 90 or 270 degrees, the new bitmap's width and height are swapped relative to the
        // source.
        matrix.postRotate(rotationDegrees);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // createBitmap may hand back the source itself, which must not be recycled then
        if (rotatedBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return rotatedBitmap;
    }

    /***
     * Create scaled bitmap which just fit the width and height,
     * and would be centered-cropped with it's aspectRatio
     */
    public static Bitmap scaleAndCropCenter(Bitmap bitmap, int frameWidth, int frameHeight){

        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        // Taking the larger of the two ratios makes the image cover the whole frame, so one side
        // fits exactly and the other overflows and is cut off. Example: a 400x200 image in a
        // 100x100 frame gives scale max(0.25, 0.5) = 0.5, a scaled size of 200x100, left = -50 and
        // top = 0.
        float scale = Math.max((float)frameWidth / originWidth, (float)frameHeight / originHeight);

        float scaledWidth = scale * originWidth;
        float scaledHeight = scale * originHeight;
        float left = (frameWidth - scaledWidth) / 2;
        float top = (frameHeight - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Bitmap scaledBitmap = Bitmap.createBitmap(frameWidth, frameHeight, bitmap.getConfig());

        Canvas canvas = new Canvas(scaledBitmap);
        // The target rect may start at negative coordinates. The canvas clips to the frame, which
        // produces the centered crop, and the null source rect draws the whole bitmap.
        canvas.drawBitmap(bitmap, null, targetRect, null);

        // The source is recycled after drawing, so the caller must use only the returned bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

}
