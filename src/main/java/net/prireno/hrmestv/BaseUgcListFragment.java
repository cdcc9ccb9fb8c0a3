package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.ValueTracker;
import net.prireno.hrmestv.model.net.UgcResponse;

/**
 * Base post list. Routes taps by view id, and on resume reloads only when this subclass's
 * ValueTracker flag is dirty.
 */
public abstract class BaseUgcListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ListRefreshListener {
    protected static ResultListener imageCache;
    protected View emptyView;
    protected ListView listView;
    protected PullToRefreshListView refreshList;
    int scrollAnchor = 0;
    int scrollOffset;
    boolean scrolling = false;

    protected abstract void loadData();

    private void showShareDialog(View view) {
        String str;
        if (getActivity() != null) {
            UgcResponse ugcResponse = (UgcResponse) view.getTag();
            // A post with no images, or with a null first URL, is shared without an image.
            if (ugcResponse.getUgcImageResourcesResponse().size() == 0 || ugcResponse.getUgcImageResourcesResponse().get(0).getImageUrl() == null) {
                str = null;
            } else {
                str = ugcResponse.getUgcImageResourcesResponse().get(0).getImageUrl();
            }
            new ShareChooserDialog(getActivity(), false, null, ugcResponse.getPostId(), ugcResponse.getContent(), ugcResponse.getShareUrl(), str).show();
        }
    }

    private void openHotReplies(View view) {
        if (getActivity() != null) {
            UgcResponse ugcResponse = (UgcResponse) view.getTag();
            Intent intent = new Intent(getActivity(), UgcDetailReplyActivity.class);
            intent.putExtra("ugcPostId", ugcResponse.getPostId());
            intent.putExtra("isHotReply", true);
            startActivity(intent);
        }
    }

    private void openAuthorProfile(View view) {
        if (getActivity() != null) {
            UgcResponse ugcResponse = (UgcResponse) view.getTag();
            AccountManager.openUserProfile(getActivity(), ugcResponse.getUgcAuthorResponse().getUserName(), ugcResponse.getUgcAuthorResponse().getNick(), ugcResponse.getUgcAuthorResponse().getProfileImage());
        }
    }

    public void openDetail(View view) {
        if (getActivity() != null) {
            UgcResponse ugcResponse = (UgcResponse) view.getTag();
            // The clicked view must contain the child that bindPostView tagged with the row
            // position. Otherwise findViewById returns null here.
            int intValue = ((Integer) view.findViewById(R.id.layout_position).getTag()).intValue();
            Intent intent = new Intent(getActivity(), UgcDetailWebActivity.class);
            intent.putExtra("extraUgcUrl", ugcResponse.getDetailUrl());
            intent.putExtra("extraUgcPostId", ugcResponse.getPostId());
            intent.putExtra("extraUgcIsLiked", ugcResponse.isLiked());
            intent.putExtra("extraUgcLikeNum", ugcResponse.getLikeNum());
            intent.putExtra("extraUgcReplyNum", ugcResponse.getReplyNum());
            intent.putExtra("extraUgcAuthorName", ugcResponse.getUgcAuthorResponse().getUserName());
            intent.putExtra("extraUgcAuthorNick", ugcResponse.getUgcAuthorResponse().getNick());
            intent.putExtra("extraUgcAuthorImage", ugcResponse.getUgcAuthorResponse().getProfileImage());
            intent.putExtra("extraUgcContent", ugcResponse.getContent());
            intent.putExtra("extraUgcShare", ugcResponse.getShareUrl());
            intent.putExtra("extraUgcShareImage0", ugcResponse.getUgcImageResourcesResponse().size() == 0 || ugcResponse.getUgcImageResourcesResponse().get(0).getImageUrl() == null ? null : ugcResponse.getUgcImageResourcesResponse().get(0).getImageUrl());
            // UgcPostAdapter.removeResultItem reads this same extra from an intent to pick the
            // post to remove.
            intent.putExtra("extraUgcPosition", intValue);
            startActivityForResult(intent, 0);
        }
    }

    protected abstract void reloadData();

    @Override // net.prireno.hrmestv.ListRefreshListener
    public void onDataChanged(int i) {
        // Every change reloads the whole list; the argument is ignored.
        reloadData();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onClick(View view) {
        // Each handled id is a view that bindPostView tags with its UgcResponse. The tag is cast
        // without a check.
        switch (view.getId()) {
            case R.id.image_profile:
                openAuthorProfile(view);
                return;
            case R.id.layout_ugc_outer:
                openDetail(view);
                return;
            case R.id.image_share:
                showShareDialog(view);
                return;
            case R.id.layout_reply_count:
                openHotReplies(view);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ugc_base, viewGroup, false);
        this.emptyView = inflate.findViewById(R.id.layout_default);
        this.refreshList = (PullToRefreshListView) inflate.findViewById(R.id.list_ugc_latest);
        this.refreshList.setOnRefreshListener(this);
        this.listView = this.refreshList.getRefreshableView();
        this.listView.setOnItemClickListener(this);
        // The first load starts before the scroll listener is attached.
        loadData();
        this.listView.setOnScrollListener(new UgcListScrollListener(this));
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each subclass checks its own dirty flag. It reloads when that flag is set and either
        // isSame is false or the account has no session. The flag is then cleared, so the next
        // resume does not reload again.
        if (this instanceof TagListFragment) {
            if ((!ValueTracker.getInstance().isSame() || !AccountManager.getUserSession(getActivity()).isLoggedIn())
                    && ValueTracker.getInstance().isFirstDirty()) {
                loadData();
                ValueTracker.getInstance().clearFirstDirty();
            }
        } else if (this instanceof FollowingUgcFragment) {
            if ((!ValueTracker.getInstance().isSame() || !AccountManager.getUserSession(getActivity()).isLoggedIn())
                    && ValueTracker.getInstance().isSecondDirty()) {
                loadData();
                ValueTracker.getInstance().clearSecondDirty();
            }
        } else if (this instanceof SearchResultFragment) {
            if ((!ValueTracker.getInstance().isSame() || !AccountManager.getUserSession(getActivity()).isLoggedIn())
                    && ValueTracker.getInstance().isThirdDirty()) {
                loadData();
                ValueTracker.getInstance().clearThirdDirty();
            }
        } else if (this instanceof UgcListFragment
                && (!ValueTracker.getInstance().isSame() || !AccountManager.getUserSession(getActivity()).isLoggedIn())
                && ValueTracker.getInstance().isFourthDirty()) {
            loadData();
            ValueTracker.getInstance().clearFourthDirty();
        }
    }
}
