/*
 * Downloads one image over HTTP on a background thread and saves it through the owning
 * ProfileFragment. doInBackground fetches the first URL and decodes it into a Bitmap, returning
 * null on any IOException. onPostExecute then either shows a no-connection toast or calls
 * saveImage. It checks getActivity() first, so a detached fragment gets no toast.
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

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    final ProfileFragment profileFragment;

    public DownloadImageTask(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Only urls[0] is read and any further arguments are ignored. A malformed URL or a failed
     * connect or read yields null, and so does a stream that BitmapFactory cannot decode.
     */
    protected Bitmap downloadBitmap(String... urls) {
        InputStream in = null;

        Bitmap bitmap = null;
        try {
            URL url = new URL(urls[0]);
            HttpURLConnection urlConn = (HttpURLConnection) url
                    .openConnection();
            urlConn.setDoInput(true);
            // Connecting gives up after 2000 ms and throws, and the empty catch below turns that
            // into a null result.
            urlConn.setConnectTimeout(2000);
            urlConn.connect();
            in = urlConn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException blad) {
        }
        return bitmap;
    }

    protected void handleBitmap(Bitmap bitmap) {
        // A null bitmap is reported with the no-connection message, whether it came from a network
        // error or from undecodable data. When the fragment has no activity, nothing is shown.
        if (bitmap == null && profileFragment.getActivity() != null) {
            Toast savedError = Toast.makeText(profileFragment.getActivity(), profileFragment.getActivity()
                            .getString(R.string.no_internet_connection_label),
                    Toast.LENGTH_SHORT);
            savedError.show();
        } else if (bitmap != null) {
            try {
                profileFragment.saveImage(bitmap, String.valueOf(System.currentTimeMillis()) + ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
                if (profileFragment.getActivity() != null) {
                    Toast.makeText(profileFragment.getActivity(), profileFragment.getActivity()
                            .getString(R.string.save_image_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        return downloadBitmap(params);

    }

    @Override
    protected void onPostExecute(Bitmap result) {
        handleBitmap(result);
    }
}
