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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.view.LoadMoreCell;

/**
 * Hosts the pull-to-refresh list. A new adapter is built on every onResume, from cached messages
 * when logged in and from an empty list otherwise.
 */
public class ReplyMessageFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener<ListView>, ListLoadedListener, ListUpdateListener{

    private ListView listView;
    private PullToRefreshListView refreshList;
    private View emptyView;
    private View loginPrompt;

    private void requestProfile(View profilePic) {
        Message message = (Message)profilePic.getTag();
        AccountManager.openUserProfile(getActivity(), message.getUsername(), message.getNick(), message.getProfileImage());
    }

    private int savedFirst = 0;
    private int savedOffset = 0;

    /**
     * Stores the first visible position and its top offset so the list can be put back after
     * returning from another screen. The offset is 0 when no child view exists yet.
     */
    private void saveScrollPosition() {
        savedFirst = listView.getFirstVisiblePosition();
        View firstView = listView.getChildAt(0);
        savedOffset = (firstView != null) ? firstView.getTop() : 0;
    }

    private void restoreScrollPosition() {
        listView.setSelectionFromTop(savedFirst, savedOffset);
        // Reset after use so that a later restore without a new save scrolls to the top.
        savedFirst = savedOffset = 0;
    }

    private void openLogin() {
        startActivityForResult(new Intent(getActivity(), SelectLoginActivity.class), 0);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
    }

    @Override
    public void onConversationsChanged() {
        updateEmptyView();
    }

    private ReplyMessageAdapter adapter;


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        adapter.refreshMessages(refreshView, (ReadyListener)getActivity(), this);
        // A count above 1 means at least one message besides the load-more cell.
        if (adapter.getCount() > 1) hideEmptyView();
    }

    public void notifyListChanged() {
        adapter.notifyDataSetChanged();
    }

    public void updateEmptyView() {
        // Emptiness is read from the reply cache's message count, not from the adapter.
        if (AccountManager.getChatManager(getActivity()).getMessageCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onListLoaded() {
        // A count of 1 means only the load-more cell exists, so nothing was loaded.
        if (adapter.getCount() == 1) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The scroll position is saved only for taps that can leave this screen: opening a row
            // or a profile.
            case R.id.rowScroll:
                adapter.onItemClick(v);
                saveScrollPosition();
                break;
            case R.id.replyMainView:
                adapter.showDeleteDialog(v, this);
                break;
            case R.id.profileImage:
                requestProfile(v);
                saveScrollPosition();
                break;
            case R.id.button_select_login:
                openLogin();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likes, container, false);

        emptyView = view.findViewById(R.id.main_empty);
        refreshList = (PullToRefreshListView) view.findViewById(R.id.fragment_likes_list);
        listView = refreshList.getRefreshableView();
        // The same padding layout is added as both header and footer, so list positions are offset
        // from adapter positions.
        listView.addHeaderView(inflater.inflate(R.layout.padding_header_footer, listView, false));
        listView.addFooterView(inflater.inflate(R.layout.padding_header_footer, listView, false));
        listView.setOnItemClickListener(this);

        loginPrompt = view.findViewById(R.id.fragment_notification_prompt);
        view.findViewById(R.id.button_select_login).setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the load-more cell are handled here. Message rows, avatars and delete
        // placeholders use the click listener handed to the adapter.
        if (view instanceof LoadMoreCell) {
            if (position == 0) {
                adapter.loadMoreMessages(false, (ReadyListener)getActivity());
            } else {
                adapter.loadMoreMessages(true, (ReadyListener)getActivity());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the adapter gets an empty list and shows only its load-more cell.
        List<Message> messages = new ArrayList<Message>();
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            messages = AccountManager.getChatManager(getActivity()).getMessages();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        adapter = new ReplyMessageAdapter(getActivity(), this, listView, messages, displayMetrics.widthPixels);
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            // The refresh starts before setAdapter, and restoreScrollPosition then applies any
            // position saved before leaving.
            onRefresh(refreshList);
            listView.setAdapter(adapter);
            refreshList.setOnRefreshListener(this);
            loginPrompt.setVisibility(View.INVISIBLE);
            restoreScrollPosition();
        } else {
            listView.setAdapter(adapter);
            // When logged out, the empty view is hidden and the login prompt is shown in its
            // place.
            emptyView.setVisibility(View.INVISIBLE);
            loginPrompt.setVisibility(View.VISIBLE);
        }
    }

}
