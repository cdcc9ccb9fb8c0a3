/*
 * List screen of UGC posts. Its adapter is built lazily from the category argument and refreshed
 * on every loadData call or pull. Taps on the load-more cell fetch the next page, like taps go to
 * the adapter, and results returned for request code 0 remove an item.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.prireno.hrmestv.view.LoadMoreCell;

public class UgcListFragment extends BaseUgcListFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {

    private UgcListAdapter adapter;

    public static UgcListFragment newInstance(String category, ResultListener resultListener) {
        final UgcListFragment f = new UgcListFragment();

        // imageCache is static, so every instance shares it and the ResultListener from the latest
        // newInstance call replaces earlier ones.
        imageCache = resultListener;
        Bundle args = new Bundle();
        args.putString("categoryName", category);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void loadData() {
        if (getActivity() == null) {
            return;
        }

        // The adapter is created once per fragment and later calls only refresh; both branches
        // start a refresh. The category argument fills the adapter's username slot, and true hides
        // the author.
        if (adapter == null) {
            adapter = new UgcListAdapter(getActivity(), this, listView,
                    getArguments().getString("categoryName"), true);
            listView.setAdapter(adapter);
            adapter.refreshData(refreshList, this);
        } else {
            adapter.refreshData(refreshList, this);
        }
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Assumes loadData has already built the adapter.
        adapter.refreshData(refreshView, this);
    }

    @Override
    protected void reloadData() {
        // The empty view stays visible while the adapter has at most one row. For example, 0 or 1
        // rows keep it shown, and 2 rows hide it.
        int resId = adapter.getCount() > 1 ? View.INVISIBLE
                : View.VISIBLE;
        emptyView.setVisibility(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with returned data removes an item; the result code is not checked.
        if (requestCode == 0 && adapter != null
                && data != null) {
            adapter.removeResultItem(data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_like:
                adapter.onLikeClicked(v, 1);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
        // Only taps on the load-more cell fetch a page. At position 0 the end-of-list toast is
        // suppressed; at other positions it is shown if the next page comes back empty.
        if ((view instanceof LoadMoreCell) && getActivity() != null) {
            if (position == 0) {
                adapter.fetchPage(false, null);
            } else {
                adapter.fetchPage(true, null);
            }
        }
    }


}
