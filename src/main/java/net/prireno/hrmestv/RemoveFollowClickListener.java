/*
 * Confirm-button handler for unfollowing a contact in FollowingActivity; a click passes the chosen
 * sort model to fetchChatInfo rather than removing anything directly.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.model.CharacterSortModel;

class RemoveFollowClickListener implements DialogInterface.OnClickListener {
    final FollowingActivity activity;
    final CharacterSortModel model;

    RemoveFollowClickListener(FollowingActivity act, CharacterSortModel m) {
        activity = act;
        model = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchChatInfo(model);
    }
}
