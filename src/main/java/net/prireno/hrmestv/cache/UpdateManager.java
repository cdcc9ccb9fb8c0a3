/*
 * Runs the in-app update flow through one lazily created instance bound to the application
 * context. checkForUpdate asks the server through ApiClient unless a download is pending.
 * UpdateCallback then shows either the version toast or the update dialog, and the dialog's update
 * button starts a download into a fixed APK file. The DownloadReceiver registered in the
 * constructor matches the completion broadcast against downloadId, calls installApk and resets the
 * id to -1. downloadManager, downloadId and apkFile are package-private so these helper classes
 * can share that state.
 */
package net.prireno.hrmestv.cache;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.network.ApiClient;

/**
 * Update downloader and manager.
 */
public class UpdateManager {
    private static UpdateManager instance = null;

    DownloadManager downloadManager;
    /**
     * -1 means no download is pending; any value of zero or more is the id of the download being
     * waited on.
     */
    long downloadId;
    File apkFile;
    private UpdateManager(Context context) {
        // Because the singleton is built only once per process, this receiver is registered once,
        // on the application context.
        context.registerReceiver(new DownloadReceiver(this),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = -1;
        // Every download targets this same path in the app-specific external files directory.
        apkFile = new File(context.getExternalFilesDir(null), "ExampleApp-latest.apk");
    }

    public static UpdateManager getInstance(Context context) {
        if (instance == null)
            instance = new UpdateManager(context.getApplicationContext());
        return instance;
    }

    final void showUpdateDialog(Context context, String versionName, String changelog, Uri uri) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(context.getString(R.string.update_title));
        dialog.setMessage(String.format(context.getString(R.string.update_message), versionName));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_cancel),
                new CancelClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_update),
                new DownloadClickListener(this, context, uri));
        dialog.show();
    }

    void showCurrentVersionToast(Context context, boolean showIfUpToDate) {
        // The toast appears only when the flag is false; passing true suppresses it.
        if (!showIfUpToDate) {
            String myVersionName = "";
            try {
                myVersionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Toast.makeText(context,
                    String.format(context.getString(R.string.msg_current_version), myVersionName),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts the archive only if it parses, names this same package and carries exactly the
     * installed app's set of signing certificates. Comparing as sets ignores their order, so the
     * archive {A} against the installed {A, B} gives false. Missing data or a failed lookup also
     * gives false.
     */
    private static boolean isSignedLikeThisApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] own = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            return own != null && new HashSet<>(Arrays.asList(own))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    final void installApk(Context context) {
        // A failed check only logs a warning; no install prompt is shown.
        if (!isSignedLikeThisApp(context, apkFile)) {
            Log.w("EXAMPLE_DEBUG", "Downloaded update package does not match this application");
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        // NEW_TASK is required because the context here can come from the broadcast receiver
        // rather than from an activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    public void checkForUpdate(Activity activity, boolean showToast) {
        // While a download is pending, only the downloading toast is shown and no new request is
        // made, so at most one download is tracked at a time.
        if (downloadId >= 0) {
            Toast.makeText(activity, R.string.msg_update_downloading, Toast.LENGTH_LONG).show();
        } else {
            ApiClient.getInstance(activity).getUpdateInfo(new UpdateCallback(this, activity, showToast));
        }
    }
}
