/*
 * Reacts to DownloadManager completion broadcasts for UpdateManager. When the finished id equals
 * the manager's pending id, it queries that download's status and asks the manager to install the
 * APK only on success. After any matching broadcast the pending id is reset to -1, which lets
 * checkForUpdate request update info again.
 */
package net.prireno.hrmestv.cache;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

public class DownloadReceiver extends BroadcastReceiver {
    final UpdateManager manager;

    public DownloadReceiver(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields 0.
        long finishedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        if (finishedId == manager.downloadId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(manager.downloadId);
            Cursor c = manager.downloadManager.query(query);
            // An empty cursor, for example when the download was removed, skips installation but
            // still reaches the reset below.
            if (c.moveToFirst()) {
                int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = c.getInt(statusIndex);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Download finished successfully
                    manager.installApk(context);
                }
            }
            c.close();
            // The reset also runs for failed downloads, so a failure does not block later update
            // checks.
            manager.downloadId = -1;
        } else {
            Log.v("EXAMPLE_DEBUG", "Download receiver triggered by another download: expect " +
                    manager.downloadId + ", receive " + finishedId);
        }
    }
}
