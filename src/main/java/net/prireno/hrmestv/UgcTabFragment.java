/*
 * Two-tab container for posts. It holds a pager with TagListFragment at page 0 and
 * FollowingUgcFragment at page 1, tab headers that mirror the selected page, a floating create
 * button and a search-tag entry. Tapping a header selects that page and header, shows the create
 * button and stores the index in Counters. The create button opens the edit screen when the user
 * is logged in and the login screen otherwise. The child fragments receive this fragment as their
 * ResultListener, which hides the button on onSuccess and shows it on onFailure.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.view.FloatButtonView;
import net.prireno.hrmestv.view.NoScrollViewPager;

public class UgcTabFragment extends Fragment implements View.OnClickListener, ResultListener {
    private FloatButtonView floatButton;
    private NoScrollViewPager viewPager;
    /**
     * Header i belongs to pager page i, and the array length also sets the page count.
     */
    View[] tabViews;
    /**
     * Assigned by UgcTabPagerAdapter when the page is instantiated, as is hotFragment.
     */
    FollowingUgcFragment followFragment;
    TagListFragment hotFragment;

    /**
     * The tab index is stored under bottomUgcFlag and read back in onCreateView. It must be 0 or 1
     * because it indexes tabViews.
     */
    public static UgcTabFragment newInstance(int tab) {
        UgcTabFragment fragment = new UgcTabFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("bottomUgcFlag", tab);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void selectTab(int tab) {
        // Every header's selected state is set, so only the matching header stays selected.
        this.viewPager.setCurrentItem(tab);
        for (int i = 0; i < this.tabViews.length; i++)
            this.tabViews[i].setSelected(tab == i);
        this.floatButton.show();
        Counters.getInstance().setFourthCount(tab);
    }

    private void openSearchTag() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SearchUgcTagActivity.class);
            startActivity(intent);
        }
    }

    private void openUgcEdit() {
        if (getActivity() != null)
            if (!AccountManager.getUserSession(getActivity()).isLoggedIn()) {
                // Request code 6 is used for login and 0 for the edit screen. onActivityResult
                // here only forwards to super.
                startActivityForResult(new Intent(getActivity(), SelectLoginActivity.class), 6);
                getActivity().overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_from_top);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UgcEditActivity.class);
                startActivityForResult(intent, 0);
            }
    }

    @Override
    public void onSuccess() {
        this.floatButton.hide();
    }

    @Override
    public void onFailure() {
        this.floatButton.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case are ignored, and the search id falls out of the switch to
        // openSearchTag.
        switch (view.getId()) {
            default:
                return;
            case R.id.layout_create_ugc:
                openUgcEdit();
                return;
            case R.id.layout_tab_ugc_trending:
                selectTab(0);
                return;
            case R.id.layout_tab_ugc_latest:
                selectTab(1);
                return;
            case R.id.layout_search_tag:
        }
        openSearchTag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ugc, container, false);
        // This array must be filled before the pager adapter is set, because the adapter reads its
        // length as the page count.
        this.tabViews = new View[2];
        this.tabViews[0] = rootView.findViewById(R.id.layout_tab_ugc_trending);
        this.tabViews[1] = rootView.findViewById(R.id.layout_tab_ugc_latest);
        View[] tabs = this.tabViews;
        int count = tabs.length;
        for (int i = 0; i < count; i++)
            tabs[i].setOnClickListener(this);
        rootView.findViewById(R.id.layout_search_tag).setOnClickListener(this);
        this.floatButton = ((FloatButtonView)rootView.findViewById(R.id.layout_create_ugc));
        this.floatButton.setOnClickListener(this);
        this.viewPager = ((NoScrollViewPager)rootView.findViewById(R.id.pager_ugc));
        this.viewPager.setAdapter(new UgcTabPagerAdapter(this, getChildFragmentManager()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0.
            int tab = arguments.getInt("bottomUgcFlag");
            this.viewPager.setCurrentItem(tab);
            this.tabViews[tab].setSelected(true);
        } else {
            this.viewPager.setCurrentItem(0);
            this.tabViews[0].setSelected(true);
        }
        return rootView;
    }
}
