/*
 * Lists the accounts the logged-in user follows, with pull-to-refresh, an alphabet side bar and a
 * search box. loadFriends asks ApiClient for the following list, and FriendsLoadCallback receives
 * the result; onResume and a pull refresh both call it. Search text flows through
 * SearchTextWatcher into filterFriends, which fills the search adapter and marks the screen as
 * searching. isSearching then decides which adapter a tapped row is read from. The scroll position
 * is saved before leaving the screen so restoreScrollPosition can return to it.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.OnValueSelectedListener;
import net.prireno.hrmestv.view.SearchEditText;
import net.prireno.hrmestv.view.SideBar;

public class PmFriendsActivity extends BaseActivity implements android.view.View.OnClickListener,
        AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener, OnValueSelectedListener {
    View emptyView;
    private PullToRefreshListView refreshList;
    ListView listView;
    List<CharacterSortModel> friends;

    SortedFriendAdapter friendAdapter;
    FilteredFriendAdapter searchAdapter;
    /**
     * loadFriends sends a request only while this is null, so calls made while a request is stored
     * do nothing.
     */
    com.android.volley.Request<?> friendsRequest;

    CharacterSortModel.CharacterParser characterParser;
    CharacterSortModel.SpellComparator spellComparator;

    SearchEditText searchEdit;
    boolean isSearching;
    SideBar sideBar;

    /**
     * These hold the first visible position and that row's pixel offset from the top, as passed to
     * setSelectionFromTop.
     */
    private int savedFirstVisible = 0;
    private int savedTopOffset = 0;

    private void openFriendChat(View v) {
        saveScrollPosition();
        CharacterSortModel friend = (CharacterSortModel) v.getTag();
        // Avatar taps open the friend's profile through AccountManager, using the
        // CharacterSortModel stored in the view tag.
        AccountManager.openUserProfile(this, friend.getUsername(), friend.getNick(), friend.getProfileImage());
    }

    private void loadFriends(com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
        if (friendsRequest == null) {
            friendsRequest = ApiClient.getInstance(this).getFollowingList(AccountManager.getUserSession(this).getUsername(), AccountManager.getUserSession(this)
                    .getUsername(), null, true, new FriendsLoadCallback(this, this, refreshView));
        }
    }

    private void saveScrollPosition() {
        savedFirstVisible = listView.getFirstVisiblePosition();
        View topView = listView.getChildAt(0);
        // The top child may be partly scrolled off, giving a negative offset such as -20; an empty
        // list has no child and yields 0.
        savedTopOffset = (topView == null) ? 0 : topView.getTop();
    }

    final void filterFriends(CharSequence text) {
        // Filters the full friend list with the parser and comparator. The search adapter is
        // swapped in only if it already exists.
        List<CharacterSortModel> filteredData = CharacterSortModel.filterData(this.friends, this.characterParser, this.spellComparator, text.toString());
        if (searchAdapter != null) {
            searchAdapter.updateList(filteredData);
            listView.setAdapter(searchAdapter);
        }
        // Empty text leaves the side bar and isSearching as they were; any non-empty text hides
        // the side bar and switches taps to the search adapter.
        if ((text == null) || (text.length() == 0)) {
            return;
        } else {
            sideBar.setVisibility(View.INVISIBLE);
            isSearching = true;
            return;
        }
    }

    final void restoreScrollPosition() {
        // The saved values are reset afterwards, so a second restore without a new save jumps to
        // the top.
        listView.setSelectionFromTop(savedFirstVisible, savedTopOffset);
        savedFirstVisible = 0;
        savedTopOffset = 0;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase pullToRefreshBase) {
        if (!AccountManager.getUserSession(this).isLoggedIn()) {
            // Without a login, nothing is loaded, and CompleteRefreshRunnable is posted 300 ms
            // later.
            pullToRefreshBase.getRefreshableView().postDelayed(new CompleteRefreshRunnable(this, pullToRefreshBase), 300L);
        } else {
            loadFriends((com.handmark.pulltorefresh.library.IPullToRefresh) pullToRefreshBase);
        }
    }

    @Override
    public void onValueSelected(String selectedValue) {
        int rowPosition = -1;
        if (friendAdapter != null) {
            // Only the first character of the side-bar value is looked up, and -1 means there is
            // no section for it.
            rowPosition = friendAdapter.getPositionForSection(selectedValue.charAt(0));
        }
        if (rowPosition != -1) {
            // The list's positions count its header rows (the pull indicator) before the friends.
            listView.setSelection(rowPosition + listView.getHeaderViewsCount());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_avatar:
            openFriendChat(v);
            break;

        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_friends);
        this.friends = new ArrayList<CharacterSortModel>();
        this.emptyView = findViewById(R.id.emptyLayout);
        spellComparator = new CharacterSortModel.SpellComparator();
        characterParser = new CharacterSortModel.CharacterParser();
        this.refreshList = (PullToRefreshListView) findViewById(R.id.pmFriendList);
        this.refreshList.setOnRefreshListener(this);
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(this);

        TextView premierTextView = (TextView) findViewById(R.id.pmFriendDialog);
        View premierOverlay = findViewById(R.id.pmFriend_dialog);
        sideBar = (SideBar) findViewById(R.id.pmFriendLetterBar);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setOverlayViews(premierOverlay, premierTextView);

        TextView centerView = (TextView) findViewById(R.id.searchOverlayCenter);
        searchEdit = (SearchEditText) findViewById(R.id.searchEdit);
        searchEdit.setCenterView(centerView);
        searchEdit.setOnEditorActionListener(new FriendSearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        listView.setOnScrollListener(new FriendsScrollListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CharacterSortModel friend;
        // isSearching decides which adapter the row belongs to; the wrong adapter would return a
        // different friend. The id is the adapter's index, as position also counts the header.
        if (isSearching) {
            friend = (CharacterSortModel) searchAdapter.getItem((int) id);
        } else {
            friend = (CharacterSortModel) friendAdapter.getItem((int) id);
        }
        // The position is saved before the chat opens so it can be restored later.
        saveScrollPosition();
        Intent intent = new Intent(PmFriendsActivity.this, PmChatActivity.class);
        intent.putExtra("targetUsername", friend.getUsername());
        intent.putExtra("targetNick", friend.getNick());
        intent.putExtra("targetProfileImage", friend.getProfileImage());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads on every resume while logged in; otherwise the empty view is shown.
        if (AccountManager.getUserSession(this).isLoggedIn()) {
            loadFriends((com.handmark.pulltorefresh.library.IPullToRefresh) refreshList);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
