package net.prireno.hrmestv;

import android.content.DialogInterface;

/**
 * Item 0 saves the banner image. Nothing happens while activity.signature is still null, and other
 * items do nothing.
 */
class SaveImageClickListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;

    SaveImageClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
        case 0:
            if (activity.signature != null) {
                new SaveImageTask(activity).execute(activity.signature);
            }
            break;
        }
    }
}
