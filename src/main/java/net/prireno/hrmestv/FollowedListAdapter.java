/*
 * Paged list of a user's follow relations shown in a ListView, with one extra last row holding a
 * load-more footer. loadMore fetches the next page, keyed by the id of the last loaded item.
 * FollowListCallback appends that page, updates hasMore and clears request. getView calls loadMore
 * by itself when the last real row is bound. The hosting Context must implement
 * View.OnClickListener, because avatar, button and badge clicks are routed to it.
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
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class FollowedListAdapter extends BaseAdapter {
    Context context;

    List<Follow> items;
    private String userId;
    private boolean searchMode;

    /**
     * Pending page request, or null when idle; loadMore starts a new one only while this is null,
     * and FollowListCallback resets it in onFinish.
     */
    com.android.volley.Request<?> request;
    LoadMoreCell footer;
    /**
     * Set from the last response; it gates both automatic loading and footer visibility.
     */
    boolean hasMore;

    public FollowedListAdapter(Context context, ListView parent, String userId, boolean searchMode) {
        this.context = context;
        this.userId = userId;
        this.searchMode = searchMode;

        items = new ArrayList<Follow>();
        footer = (LoadMoreCell)LayoutInflater.from(this.context).inflate(
                R.layout.cell_list_loadmore, parent, false);
    }

    private View getFollowedView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_followed,
                    parent, false);
        }

        Follow follow = (Follow) getItem(position);
        // getCount() - 2 is the last real item: with 5 items the count is 6, so binding position 4
        // prefetches the next page, with no toast and no listener.
        if (position == getCount() - 2 && hasMore) {
            loadMore(false, null);
        }

        final QiniuNetworkImageView profileImageView = (QiniuNetworkImageView) convertView
                .findViewById(R.id.profile_image);
        AccountManager.getInstance(context).loadProfileImage(follow.getUsername(),
                follow.getProfileImage(), profileImageView);
        profileImageView.setTag(follow);
        // These casts require the Context to implement View.OnClickListener; the tags let that
        // handler tell which row's Follow was clicked.
        profileImageView.setOnClickListener((View.OnClickListener)context);

        final TextView nameView = (TextView) convertView
                .findViewById(R.id.user_name);
        nameView.setText(follow.getNick());

        final View followButton = convertView
                .findViewById(R.id.follow_button);
        final View followMeBadge = convertView
                .findViewById(R.id.message_button);

        // 全部都初始化为没有关注，没有被关注
        followButton.setVisibility(View.VISIBLE);
        // Resetting matters because convertView may be a recycled row still showing another user's
        // state.
        followButton.setSelected(false);
        followMeBadge.setVisibility(View.INVISIBLE);

        // Selection comes from the local friend manager, not the Follow record; the follow-back
        // badge appears only when the current user already follows this one.
        if (AccountManager.getFriendManager(context).isFollowing(follow.getUsername())) {
            followButton.setSelected(true);
            if (follow.getFollowMe()) {
                followMeBadge.setVisibility(View.VISIBLE);
            }
        }

        // 自己不可以关注自己所以设置成不可见的
        if (follow.getUsername().equals(AccountManager.getUserSession(context).getUsername())) {
            followMeBadge.setVisibility(View.INVISIBLE);
            followButton.setVisibility(View.INVISIBLE);
        }

        followButton.setOnClickListener((View.OnClickListener)context);
        // The button's tag is the row view, whose own tag is the row's Follow, so the handler can
        // reach both the row and its data.
        followButton.setTag(convertView);

        followMeBadge.setOnClickListener((View.OnClickListener)context);
        followMeBadge.setTag(follow);

        convertView.setTag(follow);

        return convertView;
    }

    private View updateFooter() {
        int footerVisibility = View.INVISIBLE;
        // The footer shows only when at least one item exists and the server reported more; with
        // no items the count is 1 and the footer stays hidden.
        if (getCount() > 1 && hasMore) {
            footerVisibility = View.VISIBLE;
        }
        footer.setVisibility(footerVisibility);

        return footer;
    }

    private FollowedItemType getItemType(int position) {
        FollowedItemType itemType;
        // The last position is always the footer, so with an empty items list position 0 is the
        // footer.
        if (position == getCount() - 1) {
            itemType = FollowedItemType.LOAD_MORE_END;
        } else {
            itemType = FollowedItemType.FOLLOWED;
        }

        return itemType;
    }

    public void setFooterVisible(boolean visible) {
        footer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadMore(boolean showToast, LoadCallback listener) {
        // A request already in flight makes this call a no-op, so repeated scroll-triggered calls
        // do not start a second page load.
        if (request == null) {
            footer.setLoading(true);

            // lastId stays null for the first page; later pages pass the id of the last loaded
            // item as the paging key.
            String lastId = null;
            if (!items.isEmpty()) {
                lastId = items.get(items.size() - 1).getId();
            }
            FollowListCallback ack = new FollowListCallback(this, context,
                    showToast, listener);
            // searchMode chooses which API list is fetched; both calls pass the profile user id
            // and the logged-in username.
            if (!searchMode) {
                request = ApiClient.getInstance(context).getFollowedList(
                        userId, AccountManager.getUserSession(context).getUsername(), lastId, ack);
            } else {
                request = ApiClient.getInstance(context).getFollowingList(userId,
                        AccountManager.getUserSession(context).getUsername(), lastId, false, ack);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size() + 1; // 最后一项是 footer
    }

    @Override
    public Object getItem(int position) {
        Object item = null;

        FollowedItemType itemType = getItemType(position);
        switch (itemType) {
        case FOLLOWED:
            item = items.get(position);
            break;
        case LOAD_MORE_END:
            break;
        default:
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
        // Ordinals keep view types within 0 to getViewTypeCount() - 1, as ListView requires.
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        FollowedItemType itemType = getItemType(position);
        switch (itemType) {
        case FOLLOWED:
            view = getFollowedView(position, convertView, parent);
            break;
        case LOAD_MORE_END:
            // The footer is a single shared view, so convertView is ignored for this row.
            view = updateFooter();
            break;
        default:
            break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return FollowedItemType.values().length;
    }
}
