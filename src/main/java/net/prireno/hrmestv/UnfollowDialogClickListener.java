/*
 * Runs when the unfollow confirmation dialog is clicked and sends an unfollow request for the
 * chosen user through the given ApiClient and AccountStore. The follow button and label views are
 * held alongside the user, and the callback receives this listener along with the activity.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.view.View;

import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.SearchUser;
import net.prireno.hrmestv.network.ApiClient;

class UnfollowDialogClickListener implements DialogInterface.OnClickListener {
    final AddFollowingActivity activity;
    final ApiClient requestManager;
    final AccountStore followRequest;
    final SearchUser user;
    final View followButton;
    final View followLabel;

    UnfollowDialogClickListener(AddFollowingActivity addFollowingActivity, ApiClient requestManager, AccountStore accountStore, SearchUser searchUser, View view, View view2) {
        this.activity = addFollowingActivity;
        this.requestManager = requestManager;
        this.followRequest = accountStore;
        this.user = searchUser;
        this.followButton = view;
        this.followLabel = view2;
    }

    /**
     * The clicked button index is ignored, so any button wired to this listener starts the
     * unfollow.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The request is kept on the activity, and its progress popup is anchored to the
        // activity's list.
        this.activity.progressRequest = this.requestManager.unfollow(this.followRequest, this.user.getUsername(), new AddFollowingUnfollowCallback(this, this.activity));
        this.activity.progressRequest.showProgressPopup(this.activity.listView);
    }
}
