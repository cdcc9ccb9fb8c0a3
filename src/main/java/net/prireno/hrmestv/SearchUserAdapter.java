/*
 * Lists user search results as a ListView adapter whose rows are the fetched users followed by one
 * trailing load-more cell. search requests one page at a time through ApiClient.
 * SearchUserCallback then appends the page, sets hasMore and clears searchRequest, which allows
 * the next request. Binding the last user row fetches the next page while hasMore is set. follow
 * and unfollow change a user's relation code locally, and clear resets paging before a new query.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.SearchUser;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;
import net.prireno.hrmestv.view.SearchEditText;

public class SearchUserAdapter extends BaseAdapter {
    LoadMoreCell loadMoreCell;
    List<SearchUser> users;
    boolean hasMore;
    Context context;
    /**
     * Non-null while a page request is in flight; search does nothing until
     * SearchUserCallback.onFinish clears it, so page requests from this adapter do not overlap.
     */
    ProgressRequest<?> searchRequest;

    /**
     * Null means no page has been fetched since creation or clear, so the next search asks for
     * page 0 instead of incrementing.
     */
    private String pageKey;
    private int page;
    private SearchEditText searchInput;

    public SearchUserAdapter(Context context, ListView listView, SearchEditText searchInput) {
        this.context = context;
        this.searchInput = searchInput;
        this.users = new ArrayList<>();
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(this.context).inflate(R.layout.load_more_cell, listView, false);
    }

    @Override
    public int getCount() {
        // One extra row for the load-more cell, so with no users the count is 1 and position 0 is
        // that cell.
        return users.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;

        switch (getItemType(position)) {
            case ADD_FOLLOWING:
                item = users.get(position);
                break;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        switch (getItemType(position)) {
            case ADD_FOLLOWING:
                view = bindUserView(position, convertView, parent);
                break;
            case LOAD_MORE_END:
                view = getLoadMoreView();
                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of SearchUserItemType constants, because getItemViewType returns their
        // ordinals.
        return SearchUserItemType.values().length;
    }

    /**
     * Reuses convertView when given, then resets every visibility and selection before applying
     * this user's relation, because a recycled row may still show another user's state.
     */
    private View bindUserView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_user_item, parent, false);
        }
        SearchUser user = (SearchUser) getItem(position);

        // Load the next page when the second to last row is shown.
        if (position == (getCount() - 2) && hasMore && searchInput.getText().toString() != null) {
            // No progress popup, no empty-result toast and no callback for automatic page loads.
            search(searchInput.getText().toString(), false, false, null);
        }

        QiniuNetworkImageView userIcon = (QiniuNetworkImageView) convertView.findViewById(R.id.profile_image);
        AccountManager.getInstance(context).loadProfileImage(user.getUsername(),
                user.getProfileImage(), userIcon);
        userIcon.setTag(user);
        userIcon.setOnClickListener((View.OnClickListener) context);

        TextView userNick = (TextView) convertView.findViewById(R.id.user_nick);
        userNick.setText(user.getNick());

        final View followButton = convertView.findViewById(R.id.follow);
        final View unfollowButton = convertView.findViewById(R.id.message);
        View conture = convertView.findViewById(R.id.conture);
        conture.setVisibility(View.GONE);
        followButton.setVisibility(View.VISIBLE);
        followButton.setSelected(false);
        unfollowButton.setVisibility(View.INVISIBLE);

        // With relation 3 the follow button is selected and the second button shown; with 1 only
        // the follow button is selected. Any other value, for example 2, keeps the unselected
        // defaults.
        if (user.getRelation() == 3) {
            followButton.setSelected(true);
            unfollowButton.setVisibility(View.VISIBLE);
        } else if (user.getRelation() == 1) {
            followButton.setSelected(true);
        }

        //Hide follow/unfollow button of user itself.
        if (user.getUsername().equals(AccountManager.getUserSession(context).getUsername())) {
            unfollowButton.setVisibility(View.INVISIBLE);
            followButton.setVisibility(View.INVISIBLE);
        }

        followButton.setOnClickListener((View.OnClickListener) context);
        // The follow button's tag is the whole row, not the user; the user is still reachable
        // because the row's own tag is set to it below.
        followButton.setTag(convertView);
        unfollowButton.setOnClickListener((View.OnClickListener) context);
        unfollowButton.setTag(user);
        convertView.setTag(user);
        return convertView;
    }

    private View getLoadMoreView() {
        // Visible only when at least one user is listed and more pages remain.
        loadMoreCell.setVisibility(getCount() > 1 && hasMore ? View.VISIBLE : View.INVISIBLE);
        return loadMoreCell;
    }

    // The last row is always the load more cell.
    private SearchUserItemType getItemType(int position) {
        // With 3 users getCount is 4, so position 3 is LOAD_MORE_END and positions 0 to 2 are
        // ADD_FOLLOWING.
        int last = getCount() - 1;
        SearchUserItemType type = SearchUserItemType.ADD_FOLLOWING;

        if (position == last) {
            type = SearchUserItemType.LOAD_MORE_END;
        }

        return type;
    }

    /**
     * Does nothing while a request is running. Page numbers advance 0, 1, 2 across calls until
     * clear resets pageKey: after clear the first call sends "0" and the next sends "1". A new
     * query sent without clear continues from the old page number.
     */
    public void search(String username, boolean showProgress, boolean showEmptyToast, LoadCallback callback) {
        if (searchRequest == null) {
            loadMoreCell.setLoading(true);
            page = pageKey == null ? 0 : page + 1;
            pageKey = String.valueOf(page);
            SearchUserCallback loadCallback = new SearchUserCallback(this,context,showEmptyToast,callback);
            searchRequest = (ProgressRequest<?>) ApiClient.getInstance(context).
                    searchUsers(username, AccountManager.getUserSession(context).getUsername(), pageKey, loadCallback);

            if (showProgress) {
                searchRequest.showProgressPopup(searchInput);
            }
        }
    }

    public int indexOfUsername(String username) {
        int index = -1;

        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUsername().equals(username)) {
                index = i;
                break;
            }
        }

        return index;
    }

    public void setLoadMoreVisible(boolean visible) {
        loadMoreCell.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only paging and the list are reset; hasMore and any in-flight request are left as they are.
     */
    public void clear() {
        pageKey = null;
        page = 0;
        users.clear();
        notifyDataSetChanged();
    }

    /**
     * Only relations 0 and 2 change, to 1 and 3. No notifyDataSetChanged is issued, so the list
     * redraws only when something else triggers it.
     */
    public void follow(int index) {
        SearchUser user = users.get(index);
        switch (user.getRelation()) {
            case 0:
                user.setRelation(1);
                break;
            case 2:
                user.setRelation(3);
                break;
        }
    }

    /**
     * Inverse of follow: 1 becomes 0, 3 becomes 2, and other values are unchanged.
     */
    public void unfollow(int index) {
        SearchUser user = users.get(index);
        switch (user.getRelation()) {
            case 1:
                user.setRelation(0);
                break;
            case 3:
                user.setRelation(2);
                break;
        }
    }
}
