/*
 * Prepares the image for a Twitter share off the UI thread. It downloads the first URL, re-encodes
 * the decoded bitmap as PNG, writes it through the dialog's saveImageToCache and returns the file
 * URI. onPostExecute then shows an error toast for null, or hands the URI to shareTweet.
 */
package net.prireno.hrmestv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareImageTask extends AsyncTask<String, Void, Uri> {
    final ShareChooserDialog dialog;

    public ShareImageTask(ShareChooserDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Null is returned only when the stream cannot be decoded. An IOException leaves bytes empty,
     * and the empty array still goes to saveImageToCache, which returns a URI anyway.
     */
    protected Uri downloadToUri(String... uri) {
        byte[] bytes = new byte[0];

        try {
            URL uri_url = new URL(uri[0]);
            HttpURLConnection connection = (HttpURLConnection) uri_url.openConnection();
            connection.setDoInput(true);
            connection.setConnectTimeout(2000);
            connection.connect();
            InputStream is = connection.getInputStream();

            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                is.close();
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // PNG is lossless, so the quality value 50 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            bytes = baos.toByteArray();

            is.close();
            baos.close();
        } catch (IOException e) {}

        return dialog.saveImageToCache(bytes, uri[0]);
    }

    protected void showUri(Uri uri) {
        if (uri == null)
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.toast_share_error),
                    Toast.LENGTH_SHORT).show();
        else
            dialog.shareTweet(uri);
    }

    @Override
    protected Uri doInBackground(String... params) {
        return downloadToUri(params);
    }

    @Override
    protected void onPostExecute(Uri result) {
        showUri(result);
    }
}
