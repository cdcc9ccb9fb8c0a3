/*
 * Lists the user's posts beneath the profile activity's shared header and opens detail, reply or
 * share screens from clicks inside a post. onCreateView builds the list with a header-high spacer
 * at position 0 and a scroll listener that reports offsets to the activity. The adapter is created
 * on the first onResume and every resume requests the first page again. Fetch results come back
 * through onDataChanged, which toggles the empty view, while the activity drives scrollToOffset
 * and refresh.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Space;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.view.LoadMoreCell;

public class UserPostsFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, ListRefreshListener {
    private View emptyView;
    private ListView listView;
    private String userId;
    private UserPostsAdapter adapter;

    /**
     * The user id travels in the arguments bundle under userId and is read back in onCreateView,
     * so it is still there when the framework recreates the fragment.
     */
    public static UserPostsFragment newInstance(String user) {
        UserPostsFragment fragment = new UserPostsFragment();
        Bundle args = new Bundle();
        args.putString("userId", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pulltorefresh_listview, container, false);
        // Without arguments userId stays null and is passed to the adapter as null.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        emptyView = view.findViewById(R.id.empty);
        listView = (ListView) view.findViewById(R.id.pullToRefreshListView);
        // The host must be UserProfileActivity or this cast throws ClassCastException. getHeaderHeight()
        // returns the header height in pixels.
        int headerHeight = ((UserProfileActivity) getActivity()).getHeaderHeight();
        Space space = new Space(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        space.setLayoutParams(params);
        listView.addHeaderView(space);
        listView.setOnItemClickListener(this);
        // The spacer and the scroll listener share one headerHeight, so offsets reported to the
        // activity are measured against the spacer's height.
        listView.setOnScrollListener(new PostsScrollListener(this, headerHeight));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Built once per fragment instance, using the list created in onCreateView; later
            // resumes reuse it and call fetchPage(false, null) again.
            if (adapter == null) {
                adapter = new UserPostsAdapter(
                        getActivity(), this, listView, userId, this, true);
                listView.setAdapter(adapter);
                adapter.fetchPage(false, null);
            } else {
                adapter.fetchPage(false, null);
            }
        }
    }

    /**
     * Does nothing before the first onResume, because the adapter does not exist yet.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.fetchPage(false, null);
        }
    }

    // Keeps the list's top aligned with the shared profile header offset.
    public void scrollToOffset(int offset, boolean top) {
        View child0 = null;
        if (listView.getFirstVisiblePosition() == 0) {
            child0 = listView.getChildAt(0);
        }
        // Only the spacer at position 0 is checked; when it is not visible child0 stays null. Top
        // mode only pulls the list up, and otherwise any difference resets it, so offset 80 with
        // spacer top -80 leaves the list alone.
        if (top) {
            if (child0 != null && child0.getTop() > -offset) {
                listView.setSelectionFromTop(0, -offset);
            }
        } else {
            if (child0 == null || child0.getTop() != -offset) {
                listView.setSelectionFromTop(0, -offset);
            }
        }
    }

    @Override
    public void onDataChanged(int itemsSize) {
        updateEmptyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof LoadMoreCell && getActivity() != null) {
            // A load-more cell at position 0 calls fetchPage with false and one at any other
            // position with true; clicks on other rows do nothing here.
            if (position == 0) {
                adapter.fetchPage(false, null);
            } else {
                adapter.fetchPage(true, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The content, replies and share views must carry the post's UgcResponse as their tag,
        // since the helpers below cast it, and any other id falls through without action.
        switch (view.getId()) {
        case R.id.post_content:
            openUgcDetail(view);
            break;
        case R.id.hot_replies:
            openHotReplies(view);
            break;
        case R.id.share_btn:
            showShareDialog(view);
            break;
        case R.id.like_btn:
            adapter.onLikeClicked(view, 0);
            break;
        }
    }

    private void openUgcDetail(View view) {
        if (getActivity() != null) {
            UgcResponse item = (UgcResponse) view.getTag();
            Intent intent = new Intent(getActivity(), UgcDetailWebActivity.class);
            intent.putExtra("extraUgcUrl", item.getDetailUrl());
            intent.putExtra("extraUgcPostId", item.getPostId());
            intent.putExtra("extraUgcIsLiked", item.isLiked());
            intent.putExtra("extraUgcLikeNum", item.getLikeNum());
            intent.putExtra("extraUgcReplyNum", item.getReplyNum());
            // getUgcAuthorResponse() must be non-null here, or reading the author fields throws.
            intent.putExtra("extraUgcAuthorName", item.getUgcAuthorResponse().getUserName());
            intent.putExtra("extraUgcAuthorNick", item.getUgcAuthorResponse().getNick());
            intent.putExtra("extraUgcAuthorImage", item.getUgcAuthorResponse().getProfileImage());
            intent.putExtra("extraUgcContent", item.getContent());
            intent.putExtra("extraUgcShare", item.getShareUrl());
            // Only the first image is passed on; it stays null when the post has no images or the
            // first has no URL.
            String image0Url = null;
            if (item.getUgcImageResourcesResponse().size() != 0) {
                if (item.getUgcImageResourcesResponse().get(0).getImageUrl() != null) {
                    image0Url = item.getUgcImageResourcesResponse().get(0).getImageUrl();
                }
            }
            intent.putExtra("extraUgcShareImage0", image0Url);
            startActivity(intent);
        }
    }

    private void openHotReplies(View view) {
        if (getActivity() != null) {
            UgcResponse item = (UgcResponse) view.getTag();
            Intent intent = new Intent(getActivity(), UgcDetailReplyActivity.class);
            intent.putExtra("ugcPostId", item.getPostId());
            intent.putExtra("isHotReply", true);
            startActivity(intent);
        }
    }

    private void showShareDialog(View view) {
        if (getActivity() != null) {
            UgcResponse item = (UgcResponse) view.getTag();
            String image0Url = null;
            if (item.getUgcImageResourcesResponse().size() != 0) {
                if (item.getUgcImageResourcesResponse().get(0).getImageUrl() != null) {
                    image0Url = item.getUgcImageResourcesResponse().get(0).getImageUrl();
                }
            }
            // Uses the same first-image rule as openUgcDetail, so a post without images is shared
            // with a null image URL.
            new ShareChooserDialog(getActivity(), false, null, item.getPostId(),
                    item.getContent(), item.getShareUrl(), image0Url).show();
        }
    }

    private void updateEmptyView() {
        // A count of 0 or 1 shows the empty view and 2 or more hides it; INVISIBLE keeps its space
        // in the layout.
        emptyView.setVisibility(adapter.getCount() > 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
