/*
 * Finishes a friends-list load. onSuccess keeps only follows that follow back and saves them in
 * settings. onFinish rebuilds the screen from those saved settings rather than from the response,
 * sorts them, and installs fresh sorted and search adapters over the same list. After a 300 ms
 * delay it posts a FriendsRefreshDoneRunnable to the refreshable list view.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ToastCallback;

class FriendsLoadCallback extends ToastCallback<FollowResponse> {

    final PmFriendsActivity activity;
    final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;

    FriendsLoadCallback(PmFriendsActivity activity, Context context, com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
        super(context);
        this.activity = activity;
        this.refreshView = refreshView;
    }

    @Override
    public void onSuccess(FollowResponse response) {
        // Mutual follows only: entries whose getFollowMe() is true.
        List<Follow> friends = new ArrayList<Follow>();
        for (Follow follow : response.getFollowList()) {
            if (follow.getFollowMe()) {
                friends.add(follow);
            }
        }
        AccountManager.getSettingsManager(activity).setFollows(friends);
    }

    @Override
    public void onFinish() {
        List<Follow> friends = AccountManager.getSettingsManager(activity).getFollows();
        // Both adapters built below share this sorted list.
        activity.friends = CharacterSortModel.filledFollowData(friends, activity.characterParser);
        Collections.sort(activity.friends, activity.spellComparator);
        activity.friendAdapter = new SortedFriendAdapter(activity, activity.friends);
        activity.searchAdapter = new FilteredFriendAdapter(activity, activity.friends);
        activity.listView.setAdapter(activity.friendAdapter);
        // INVISIBLE rather than GONE keeps the empty view's layout space.
        activity.emptyView.setVisibility(activity.friendAdapter.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
        // A query still in the search box is reapplied, so the shown results match the reloaded
        // list.
        if (!activity.searchEdit.getText().toString().isEmpty()) {
            List<CharacterSortModel> filteredList = CharacterSortModel.filterData(activity.friends, activity.characterParser, activity.spellComparator, activity.searchEdit.getText().toString());
            activity.searchAdapter.updateList(filteredList);
            activity.listView.setAdapter(activity.searchAdapter);
        }
        activity.restoreScrollPosition();
        // Clears the activity's handle on this request once its results are applied.
        activity.friendsRequest = null;
        ((ListView) refreshView.getRefreshableView()).postDelayed(new FriendsRefreshDoneRunnable(this), 300);
    }

}
