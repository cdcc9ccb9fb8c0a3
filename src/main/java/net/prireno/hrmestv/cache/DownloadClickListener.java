/*
 * Starts the update download when the dialog's update button is pressed, passing MarketLauncher
 * the URI, the target APK file and the DownloadManager held by UpdateManager.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import net.prireno.hrmestv.MarketLauncher;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;
    final Context context;
    final Uri uri;

    DownloadClickListener(UpdateManager manager, Context context, Uri uri) {
        this.manager = manager;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The returned id is stored on the manager so DownloadReceiver can match the completion
        // broadcast and checkForUpdate can tell a download is pending.
        manager.downloadId = MarketLauncher.openInMarket(context, uri, manager.apkFile,
                manager.downloadManager);
    }
}
