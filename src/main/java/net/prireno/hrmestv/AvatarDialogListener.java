/*
 * Handles the profile fragment's save dialog by picking one image source, turning it into a Bitmap
 * and passing it to ProfileFragment.saveImage under a millisecond-timestamp name. Decoding the
 * local file or the bundled drawable and saving it both happen synchronously inside the click. A
 * remote banner is handed to DownloadImageTask, which saves it later on the main thread.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.IOException;

import net.prireno.hrmestv.network.ApiClient;

/**
 * Save-image dialog. Source order is the local banner file, then the banner URL, then the bundled
 * default drawable.
 */
class AvatarDialogListener implements DialogInterface.OnClickListener {
    final ProfileFragment profileFragment;

    AvatarDialogListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only item 0 is acted on. The dialog built by showAvatarOptions has that single item, so
        // any other index does nothing.
        if (which == 0) {
            String localBannerPath = profileFragment.userManager.getUserSession().getProfileBannerPath();
            if (localBannerPath != null) {
                Bitmap bt = BitmapFactory.decodeFile(localBannerPath);
                // decodeFile returns null for a missing or unreadable file. In that case nothing
                // is saved and no toast is shown, and the URL branch is not reached because it
                // sits in the outer else.
                if (bt != null) {
                    try {
                        // The name is the current epoch milliseconds plus ".jpg"; for example, a
                        // clock value of 1234567 gives 1234567.jpg.
                        profileFragment.saveImage(bt, String.valueOf(System.currentTimeMillis()) + ".jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(profileFragment.getActivity(), R.string.save_image_error, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Reached only when there is no local banner path. The banner key is resolved to
                // its full URL, as image views resolve it.
                final String bannerUrl = ApiClient.getInstance(profileFragment.getActivity())
                        .resolveUrl(profileFragment.userManager.getUserSession().getProfileBanner());
                // A null resolved URL falls back to the default avatar drawable, decoded from the
                // app's resources and saved at once.
                if (bannerUrl == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(profileFragment.getResources(),
                            R.drawable.ic_avatar_default);
                    try {
                        profileFragment.saveImage(bitmap, String.valueOf(System.currentTimeMillis()) + ".jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(profileFragment.getActivity(), R.string.save_image_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The download runs off the main thread. Saving and its toasts happen in the
                    // task's onPostExecute.
                    new DownloadImageTask(profileFragment).execute(bannerUrl);
                }
            }
        }
    }
}
