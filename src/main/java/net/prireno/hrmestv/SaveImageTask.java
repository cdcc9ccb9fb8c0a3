/*
 * Downloads a bitmap from a URL on a background thread, then on the UI thread saves it through the
 * activity under a name made from the current time in milliseconds. doInBackground only fetches
 * and decodes, and onPostExecute either saves or shows the save-error toast.
 */
package net.prireno.hrmestv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageTask extends AsyncTask<String, Void, Bitmap> {
    final UserProfileActivity activity;

    public SaveImageTask(UserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Only url[0] is read. A malformed URL, a connect timeout after 2000 ms or a failed read
     * yields null, as does a stream BitmapFactory cannot decode.
     */
    protected Bitmap downloadBitmap(String... url) {
        Bitmap bitmap = null;
        try {
            URL removeBgUrl = new URL(url[0]);
            HttpURLConnection connection = (HttpURLConnection) removeBgUrl.openConnection();
            connection.setDoInput(true);
            connection.setConnectTimeout(2000);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    protected void saveBitmap(Bitmap bitmap) {
        // A null bitmap means the download or decode produced nothing, and the user gets the same
        // toast as for a failed save.
        if (bitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.save_image_error), Toast.LENGTH_SHORT).show();
            Log.e("PRIRENO_DEBUG", "bitmap is null");
        } else {
            try {
                activity.saveImage(bitmap, String.valueOf(System.currentTimeMillis()));
            } catch (IOException e) {
                Toast.makeText(activity, activity.getString(R.string.save_image_error), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        saveBitmap(bitmap);
    }
}
