/*
 * Downloads one image off the UI thread for the Weibo share path of ShareChooserDialog.
 * doInBackground decodes the bitmap at the first URL argument. onPostExecute then runs on the UI
 * thread and either shows an error toast or passes the bitmap back to the dialog's
 * shareImageToWeibo.
 */
package net.prireno.hrmestv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBitmapTask extends AsyncTask<String, Void, Bitmap> {
    final ShareChooserDialog dialog;

    public DownloadBitmapTask(ShareChooserDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only uri[0] is read. The connection waits at most 2000 ms to connect. Any IOException is
     * caught and ignored, and like a stream that BitmapFactory cannot decode, it leaves the result
     * null.
     */
    protected Bitmap downloadBitmap(String... uri) {
        Bitmap bitmap = null;
        try {
            URL uri_url = new URL(uri[0]);
            HttpURLConnection connection = (HttpURLConnection) uri_url.openConnection();
            connection.setDoInput(true);
            connection.setConnectTimeout(2000);
            connection.connect();
            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * A null bitmap, from either a failed download or a failed decode, ends the share with the
     * share-error toast; no retry is made.
     */
    protected void showBitmap(Bitmap bitmap) {
        if (bitmap == null)
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.toast_share_error),
                    Toast.LENGTH_SHORT).show();
        else
            dialog.shareImageToWeibo(bitmap);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
}
