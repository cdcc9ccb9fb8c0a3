/*
 * Fragment that shows a pull-to-refresh list of duels, backed by AcceptDuelListAdapter, along with
 * the signed-in user's score. onCreateView builds the list and starts the first data load.
 * Pull-to-refresh, onResume and a matching activity result reload the score through loadFeed. The
 * adapter reports data changes back through onDataChanged, which toggles the empty view. Clicks on
 * the choice layouts and on LoadMoreCell rows are forwarded to the adapter.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;

public class FeedFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnRefreshListener<ListView>, ListRefreshListener {

    /**
     * Static, so every FeedFragment shares it, and the latest newInstance call replaces it for all
     * of them.
     */
    static ResultListener pageType;

    int pageIndex;
    private View emptyView; // 空页
    private View loginHintView;
    ListView listView; // 列表控件
    private PullToRefreshListView refreshLayout; // 下拉刷新列表
    TextView titleView; // 标题控件

    boolean isLoading = false;
    int position = 0;

    private AcceptDuelListAdapter feedAdapter; // 挑战列表适配器

    public static FeedFragment newInstance(ResultListener listener) {
        FeedFragment fragment = new FeedFragment();
        FeedFragment.pageType = listener;
        return fragment;
    }

    private void updateEmptyView() {
        // Shows the empty view while the adapter holds at most one item: a count of 0 or 1 gives
        // VISIBLE, and 2 or more gives INVISIBLE.
        this.emptyView.setVisibility(this.feedAdapter.getCount() > 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void loadFeed() {
        Activity activity = getActivity();
        // Does nothing while detached or when the session is not logged in; the score is fetched
        // for the session's username.
        if (activity != null) {
            AccountStore account = AccountManager.getUserSession(activity);
            if (account.isLoggedIn()) {
                ApiClient.getInstance(activity).getScore(account.getUsername(),
                        new FeedScoreCallback(this, activity, activity));
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadFeed();
        // Reloads the score and has the adapter refresh its data, passing it the pull view and
        // this fragment as data listener.
        this.feedAdapter.refreshData(refreshView, this);
    }

    @Override
    public void onDataChanged(int count) {
        updateEmptyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request code 4, with an adapter present and notEnoughBalance
        // false or absent. In that case the adapter removes the item described by data and the
        // score is reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 4 &&
                this.feedAdapter != null &&
                !data.getBooleanExtra("notEnoughBalance", false)) {
            this.feedAdapter.removeData(data, this);
            loadFeed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first_choice_layout:
                this.feedAdapter.openDuel(true, view, getActivity());
                break;
            case R.id.second_choice_layout:
                this.feedAdapter.openDuel(false, view, getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);

        this.emptyView = view.findViewById(R.id.empty_view);
        this.loginHintView = view.findViewById(R.id.empty);
        this.titleView = (TextView) view.findViewById(R.id.title_text);

        this.refreshLayout = (PullToRefreshListView) view.findViewById(R.id.feed_list);
        this.refreshLayout.setOnRefreshListener(this);
        this.listView = this.refreshLayout.getRefreshableView();
        // Both views are added before setAdapter, so the list wraps the adapter with them, and
        // click positions count the header as row 0.
        this.listView.addHeaderView(inflater.inflate(R.layout.item_footer, this.listView, false));
        this.listView.addFooterView(inflater.inflate(R.layout.item_footer, this.listView, false));
        this.listView.setOnItemClickListener(this);

        // The adapter is only created while attached to an activity; later steps check it for
        // null.
        if (getActivity() != null) {
            this.feedAdapter = new AcceptDuelListAdapter(getActivity(), this, this.listView);
            this.listView.setAdapter(this.feedAdapter);
        }
        this.listView.setOnScrollListener(new ReplyScrollTracker(this));
        if (this.feedAdapter != null) {
            this.feedAdapter.refreshData(this.refreshLayout, this);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if ((view instanceof LoadMoreCell) && getActivity() != null) {
            // A LoadMoreCell in the first row loads with false; one at any other position loads
            // with true.
            if (position == 0) {
                this.feedAdapter.loadMore(false);
            } else {
                this.feedAdapter.loadMore(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, shows loginHintView and reloads the score; otherwise hides that view.
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            this.loginHintView.setVisibility(View.VISIBLE);
            loadFeed();
            return;
        }
        this.loginHintView.setVisibility(View.GONE);
    }
}
