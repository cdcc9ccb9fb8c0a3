/*
 * Handles the update dialog's cancel button by doing nothing beyond the dialog's own dismissal, so
 * no download starts.
 */
package net.prireno.hrmestv.cache;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
