/*
 * Loads the follow list for ChatListFragment, stores it in the friend manager on success, and then
 * builds or reloads the chat list adapter. The refreshing flag chooses between the first build and
 * a reload of the existing adapter.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ToastCallback;

class ChatListFollowListCallback extends ToastCallback<FollowResponse> {
    
    final ChatListFragment fragment;
    final boolean refreshing;
    
    ChatListFollowListCallback(ChatListFragment fragment, Context context,
            boolean refreshing) {
        super(context);
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void onSuccess(FollowResponse response) {
        AccountManager.getFriendManager(fragment.getActivity()).setFollows(response.getFollowList());
    }

    @Override
    public void onFinish() {
        // A first load creates the adapter only once, while a refresh expects it to exist already.
        // In both cases the empty view then follows the adapter's row count.
        if (!refreshing) {
            if (fragment.adapter == null) {
                fragment.initAdapter();
            }
        } else {
            fragment.adapter.reload();
        }
        fragment.emptyView.setVisibility(fragment.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
