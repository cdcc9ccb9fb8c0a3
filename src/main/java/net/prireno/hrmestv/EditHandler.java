/*
 * Handler that runs the post upload steps on the edit screen in order: 3 fetches upload URLs, 4
 * uploads the images and 5 submits the post.
 */
package net.prireno.hrmestv;

import android.os.Handler;
import android.os.Message;

class EditHandler extends Handler {
    final UgcEditActivity activity;

    EditHandler(UgcEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // UploadResourceCallback sends 4 and UploadItemCallback sends 5; any other code is
        // ignored.
        switch (message.what) {
            case 3:
                this.activity.requestUploadUrls();
                break;
            case 4:
                this.activity.uploadImages();
                break;
            case 5:
                this.activity.submitPost();
                break;
            default:
                break;
        }
    }
}
