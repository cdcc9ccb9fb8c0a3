/*
 * Logs the user out when the settings dialog is confirmed: it clears all account data, restarts
 * the main activity and then commits ValueTracker's pending values.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.ValueTracker;

class SettingsLogoutListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsLogoutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Account data is cleared before the main activity is started, so that activity finds no
        // session.
        AccountManager.getInstance(activity).clearAll();
        AppUtils.startMainActivity(activity);
        ValueTracker.getInstance().commit();
    }
}
