/*
 * Feed tab fragment that owns one FollowingUgcAdapter and creates it on the first load. The
 * fragment routes pull-to-refresh, like taps, load-more cell taps and returned activity results to
 * that adapter. It also shows the empty view when the adapter has too few rows.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.prireno.hrmestv.view.LoadMoreCell;

public class FollowingUgcFragment extends BaseUgcListFragment implements View.OnClickListener, AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    private FollowingUgcAdapter adapter;

    /**
     * The listener is kept in the static imageCache field, so every instance shares it and the
     * most recently created fragment's listener is the one in effect.
     */
    public static FollowingUgcFragment newInstance(ResultListener resultListener) {
        FollowingUgcFragment fragment = new FollowingUgcFragment();
        FollowingUgcFragment.imageCache = resultListener;
        return fragment;
    }

    @Override
    protected void loadData() {
        // Nothing loads while the fragment is detached from an activity.
        if (getActivity() != null) {
            if (this.adapter != null) {
                this.adapter.refreshData(this.refreshList, this);
                return;
            }
            // The adapter is built only once; every later load only refreshes the existing
            // adapter.
            this.adapter = new FollowingUgcAdapter(getActivity(), this, this.listView, false);
            this.listView.setAdapter(this.adapter);
            this.adapter.refreshData(this.refreshList, this);
        }
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Requires loadData to have created the adapter already.
        this.adapter.refreshData(refreshView, this);
    }

    @Override
    protected void reloadData() {
        // Counts of 0 and 1 both show the empty view.
        this.emptyView.setVisibility(this.adapter.getCount() > 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 that returns data reaches removeResultItem, while super receives
        // every result.
        if ((requestCode == 0) && (this.adapter != null) && (data != null))
            this.adapter.removeResultItem(data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                super.onClick(view);
                return;
            case R.id.layout_like:
        }
        // Only the id R.id.layout_like goes to onLikeClicked, with 1 as the argument; every other id
        // goes to super.
        this.adapter.onLikeClicked(view, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the load-more cell take effect, and only while the fragment is attached.
        if (!(view instanceof LoadMoreCell) || getActivity() == null) {
            return;
        }
        // Position 0 fetches with showHint false, and any other position passes true.
        if (position == 0) {
            this.adapter.fetchPage(false, null);
            return;
        }
        this.adapter.fetchPage(true, null);
    }
}
