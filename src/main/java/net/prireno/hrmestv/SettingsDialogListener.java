/*
 * Dialog click listener holding a SettingsActivity. Its onClick is empty, so pressing any item
 * does nothing here.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class SettingsDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
