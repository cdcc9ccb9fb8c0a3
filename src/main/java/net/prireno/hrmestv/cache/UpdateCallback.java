/*
 * Handles the update-info response requested by UpdateManager.checkForUpdate. It compares the
 * installed versionCode with the server's: if the installed one is equal or newer it calls
 * showCurrentVersionToast, and if it is older it opens the update dialog with the server URL.
 * Errors and a failed version lookup also call showCurrentVersionToast, which uses showToast to
 * decide whether a toast appears. Nothing is shown once the activity is finishing.
 */
package net.prireno.hrmestv.cache;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import net.prireno.hrmestv.model.net.UpdateResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class UpdateCallback implements ResponseListener<UpdateResponse> {
    final UpdateManager manager;
    final Activity activity;
    final boolean showToast;

    UpdateCallback(UpdateManager updateManager, Activity activity, boolean showToast) {
        this.manager = updateManager;
        this.activity = activity;
        this.showToast = showToast;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiError error) {
        Log.w("EXAMPLE_DEBUG", "Failed to get update infos");
        if (!activity.isFinishing()) {
            manager.showCurrentVersionToast(activity, showToast);
        }
    }

    @Override
    public void onSuccess(UpdateResponse response) {
        // A dialog needs a live activity window, so the response is ignored while the activity is
        // finishing.
        if (!activity.isFinishing()) {
            try {
                int myVC = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionCode;
                // Example: installed 12 and server 12 counts as up to date; installed 11 and
                // server 12 offers the update.
                if (myVC >= response.getVersionCode()) {
                    manager.showCurrentVersionToast(activity, showToast);
                } else {
                    Uri uri = Uri.parse(response.getUrl());
                    String versionName = response.getVersionName();
                    String changelog = response.getChangeLog();
                    manager.showUpdateDialog(activity, versionName, changelog, uri);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("EXAMPLE_DEBUG", "Failed to get current version code", e);
                manager.showCurrentVersionToast(activity, showToast);
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
