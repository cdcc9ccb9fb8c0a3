/*
 * Handles a choice from a dialog list: index 0 resolves the activity's signature through ApiClient
 * and starts a SaveImageTask on that URL, and other indexes do nothing.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.network.ApiClient;

class SaveImageClickListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;

    SaveImageClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
        case 0:
            // Without a signature there is nothing to fetch, so the choice is ignored with no
            // feedback.
            if (activity.signature != null) {
                new SaveImageTask(activity).execute(
                        ApiClient.getInstance(activity).resolveUrl(activity.signature));
            }
            break;
        }
    }
}
