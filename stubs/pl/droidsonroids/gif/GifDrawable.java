/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif, served only as an AAR with native
 * code): its GIF drawable. It is built from GIF bytes or a GIF file; data that is not a GIF
 * throws IOException (BitmapUtils.isValidGif relies on that). It shows the first frame, decoded
 * with BitmapFactory, and does not animate. Written from the app's callers.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(byte[] bytes) throws IOException {
        super(null, firstFrame(bytes));
    }

    public GifDrawable(String filePath) throws IOException {
        this(readFile(filePath));
    }

    private static byte[] readFile(String filePath) throws IOException {
        if (filePath == null) {
            throw new IOException("No GIF file given");
        }
        return Files.readAllBytes(new File(filePath).toPath());
    }

    /** True for data that starts with a GIF signature (GIF87a or GIF89a). */
    static boolean isGif(byte[] bytes) {
        return bytes != null && bytes.length >= 6 && bytes[0] == 'G' && bytes[1] == 'I'
                && bytes[2] == 'F' && bytes[3] == '8' && (bytes[4] == '7' || bytes[4] == '9')
                && bytes[5] == 'a';
    }

    static Bitmap firstFrame(byte[] bytes) throws IOException {
        if (!isGif(bytes)) {
            throw new IOException("Not a GIF");
        }
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame == null) {
            throw new IOException("GIF could not be decoded");
        }
        return frame;
    }
}
