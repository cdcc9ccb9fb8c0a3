/*
 * Handles the result of subscribing to an episode's info list. On success it rebuilds the
 * fragment's infoList and re-initializes the refresh helper. On finish it ends the pull-to-refresh
 * and updates the empty view.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ToastCallback;

class SubscribeInfoListCallback extends ToastCallback<List<Info>> {
    final InfoListFragment fragment;
    final com.handmark.pulltorefresh.library.PullToRefreshBase refreshable;

    SubscribeInfoListCallback(final InfoListFragment fragment, Context c,
                              com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshable) {
        super(c);
        this.fragment = fragment;
        this.refreshable = refreshable;
    }

    @Override
    public void onSuccess(List<Info> response) {
        Log.d("PRIRENO_DEBUG", "subscribeInfoList onSuccess response.size=" + response.size());
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.infoList.clear();
        // Only infos with a brief are kept, and each is inserted at index 0, so the response order
        // is reversed: a, b, c become c, b, a.
        for(Info info : response){
            if(info.getBrief()!=null ){
                fragment.infoList.add(0,info);
            }
        }
        fragment.refreshHelper.init(fragment.getCurrentEpisode(),fragment.infoList,fragment.getActivity().getWindow().getDecorView(), false);
        fragment.pinnedInfoId = null;

    }

    @Override
    public void onFinish() {
        // Clearing this lets the next loadInfoList start without cancelling anything.
        fragment.subscription = null;
        refreshable.onRefreshComplete();
        Log.d("PRIRENO_DEBUG", "subscribeInfoList cleanup() mInfoListAdapter.getCount()=" + fragment.infoAdapter.getCount());
        fragment.emptyView.setVisibility(fragment.infoAdapter.getCount()==0? View.VISIBLE : View.GONE);

    }
}
