/*
 * Shows the likes list inside a pull-to-refresh list. onCreateView inflates the layout and keeps
 * the views, and each onResume then builds a new LikeAdapter from the group manager's cached
 * messages, or from an empty list when logged out. When logged in, it starts a refresh at once and
 * registers itself as the pull listener; when logged out, it shows the login prompt instead. The
 * empty view is shown when the adapter count is 1 and hidden when it is above 1, and
 * onConversationsChanged sets it from the group manager's message count.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.IPullToRefresh;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.view.LoadMoreCell;

/**
 * Likes page of NotificationFragment: the pull-to-refresh list of LikeAdapter, built the same way
 * as the reply page (ReplyMessageFragment) and the new-follower page (FollowMessageFragment).
 */
public class NotificationLikeFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnRefreshListener<ListView>, ListLoadedListener, ListUpdateListener {

    private ListView listView;
    private PullToRefreshListView refreshList;
    private View emptyView;
    private View loginPrompt;
    private LikeAdapter adapter;

    @Override
    public void onConversationsChanged() {
        // Emptiness here is read from the group manager's message count, not from the adapter.
        emptyView.setVisibility(AccountManager.getGroupManager(getActivity()).getMessageCount() == 0
                ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The host activity must implement ReadyListener. This fragment is passed as the
        // ListLoadedListener, so onListLoaded runs when the adapter reports a load.
        adapter.refresh((IPullToRefresh<ListView>) refreshView, (ReadyListener) getActivity(), this);
        // The count is read right after the refresh starts, so it reflects the items the adapter
        // already holds.
        if (adapter.getCount() > 1) {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onListLoaded() {
        // This only ever shows the empty view; hiding it is left to onRefresh and
        // onConversationsChanged.
        if (adapter.getCount() == 1) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The adapter also gets this listener at construction, so row, delete and avatar taps
        // inside rows arrive here and are routed by view id.
        switch (v.getId()) {
            case R.id.conversation_row:
                adapter.onRowClick(v);
                break;
            case R.id.conversation_delete_placeholder:
                adapter.showDeleteDialog(v, this);
                break;
            case R.id.conversation_contact_pic:
                // The avatar view's tag must hold a Message, or this cast fails.
                Message message = (Message) v.getTag();
                AccountManager.openUserProfile(getActivity(), message.getUsername(), message.getNick(), message.getProfileImage());
                break;
            case R.id.button_select_login:
                // Request code 0 is not handled in this class; the login state is read again on
                // the next onResume.
                startActivityForResult(new Intent(getActivity(), SelectLoginActivity.class), 0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likes, container, false);
        emptyView = view.findViewById(R.id.main_empty);
        refreshList = (PullToRefreshListView) view.findViewById(R.id.fragment_likes_list);
        listView = refreshList.getRefreshableView();
        // The padding header and footer shift list positions away from adapter positions.
        listView.addHeaderView(inflater.inflate(R.layout.padding_header_footer, listView, false));
        listView.addFooterView(inflater.inflate(R.layout.padding_header_footer, listView, false));
        listView.setOnItemClickListener(this);
        loginPrompt = view.findViewById(R.id.fragment_notification_prompt);
        view.findViewById(R.id.button_select_login).setOnClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only load-more cell taps are handled here, and the flag passed is true for any position
        // other than 0.
        if (view instanceof LoadMoreCell) {
            adapter.loadMore(position != 0, (ReadyListener) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out, the adapter gets this empty list.
        List<Message> messages = new ArrayList<Message>();
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            messages = AccountManager.getGroupManager(getActivity()).getMessages();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width in pixels is passed as the adapter's item width.
        adapter = new LikeAdapter(getActivity(), this, listView, messages, displayMetrics.widthPixels);
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            // This needs the adapter assigned above, because onRefresh reads its count. The pull
            // listener is registered only on this logged-in path.
            onRefresh(refreshList);
            listView.setAdapter(adapter);
            refreshList.setOnRefreshListener(this);
            loginPrompt.setVisibility(View.INVISIBLE);
        } else {
            listView.setAdapter(adapter);
            // Logged out, the empty view is hidden and the login prompt takes its place.
            emptyView.setVisibility(View.INVISIBLE);
            loginPrompt.setVisibility(View.VISIBLE);
        }
    }
}
