/*
 * Loads the follow list for FollowingActivity and rebuilds its contact list either way: a
 * successful response replaces the friend manager's stored follows, and an error falls back to
 * those stored follows. onFinish then builds sort models with the activity's parser and sorts them
 * with its comparator. It also installs fresh SortedFollowAdapter and CharacterAdapter instances
 * over the same list and toggles the empty view.
 */
package net.prireno.hrmestv;

import android.view.View;

import java.util.Collections;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

class FollowingLoadCallback implements
        CancelableCallback<FollowResponse> {
    final FollowingActivity activity;

    FollowingLoadCallback(FollowingActivity act) {
        activity = act;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiError error) {
        activity.followList = AccountManager
                .getFriendManager(activity).getFollows();
    }

    @Override
    public void onSuccess(FollowResponse response) {
        activity.followList = response.getFollowList();
        AccountManager.getFriendManager(activity).setFollows(
                activity.followList);
    }

    @Override
    public void onFinish() {
        activity.contactList = CharacterSortModel.filledFollowData(
                activity.followList, activity.parser);
        // Sorting must come before the adapters are built, because SortedFollowAdapter shows a
        // section letter only on the first row of each run of equal letters.
        Collections.sort(activity.contactList, activity.comparator);
        // view type 1: follow list cells
        activity.indexer = new SortedFollowAdapter(activity,
                activity.contactList, 1);
        activity.adapter = new CharacterAdapter(activity,
                activity.contactList, 1);
        activity.listView.setAdapter(activity.indexer);

        activity.emptyView.setVisibility(activity.indexer.getCount() == 0 ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isCanceled() {
        return true;
    }
}
