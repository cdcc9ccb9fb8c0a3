/*
 * Confirm-button handler in FollowedActivity that sends the unfollow request for one Follow,
 * stores it as the activity's current request and shows a progress popup over the activity's list.
 * The button and badge views travel with this listener, so UnfollowTask can update that row when
 * the request succeeds.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.view.View;

import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;

class UnfollowClickListener implements DialogInterface.OnClickListener {
    final FollowedActivity activity;
    final ApiClient api;
    final AccountStore adapterHolder;
    final Follow follow;
    final View button;
    final View badge;

    UnfollowClickListener(FollowedActivity act, ApiClient a, AccountStore h,
            Follow f, View b2, View b3) {
        activity = act;
        api = a;
        adapterHolder = h;
        follow = f;
        button = b2;
        badge = b3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.request = api.unfollow(adapterHolder, follow.getUsername(),
                new UnfollowTask(this, activity));
        activity.request.showProgressPopup(activity.listView);
    }
}
