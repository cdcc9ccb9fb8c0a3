/*
 * Hosts a three-page game section with tab buttons and a floating button. Tab clicks move the
 * non-swiping pager, update which tab is selected and record the position in Counters. The
 * floating button opens duel creation, or a login screen when no user is logged in. The starting
 * page comes from the bottomGameFlag argument; GamePagerAdapter fills the page fields, and the
 * ResultListener callbacks hide or show the floating button.
 */
package net.prireno.hrmestv;

import android.app.Activity;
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

public class GameFragment extends Fragment implements View.OnClickListener, ResultListener {

  /**
   * Stores the page index to open in the arguments; onCreateView uses it to index tabViews, so it
   * must be 0, 1 or 2.
   */
  public static GameFragment newInstance(int bottomGameFlag) {
    GameFragment fragment = new GameFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("bottomGameFlag", bottomGameFlag);
    fragment.setArguments(bundle);
    return fragment;
  }

  FeedFragment feedFragment;
  MyDuelFragment myDuelFragment;
  SelfDuelHistoryFragment selfDuelHistoryFragment;

  private NoScrollViewPager pager;

  private View[] tabViews;

  private FloatButtonView floatButton;

  /**
   * Exactly one tab view ends up selected, the one whose array index equals position, and the
   * floating button is shown again on every switch.
   */
  private void selectTab(int position) {
    pager.setCurrentItem(position);
    for (int i = 0; i < tabViews.length; i++) {
      tabViews[i].setSelected(position == i);
    }
    floatButton.show();
    Counters.getInstance().setFirstCount(position);
  }

  /**
   * Does nothing while the fragment is detached; the login screen is started for a result with
   * request code 3 and slides in from the bottom.
   */
  private void openCreateDuel() {
    if (getActivity() != null) {
      boolean hasLogin = AccountManager.getInstance(getActivity()).getUserSession().isLoggedIn();
      if (hasLogin) {
        Intent intent = new Intent(getActivity(), CreateDuelActivity.class);
        startActivity(intent);
      } else {
        Intent intent = new Intent(getActivity(), SelectLoginActivity.class);
        startActivityForResult(intent, 3);
        getActivity().overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom);
      }
    }
  }

  @Override
  public void onSuccess() {
    floatButton.hide();
  }

  @Override
  public void onFailure() {
    floatButton.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only OK results with request code 4 are forwarded, and only once the feed page exists.
    if (resultCode == Activity.RESULT_OK && requestCode == 4) {
      if (feedFragment != null) {
        feedFragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.feed:
        selectTab(0);
        break;
      case R.id.duel:
        selectTab(1);
        // The duel page's data is reloaded each time its tab is clicked, if that page has been
        // created.
        if (myDuelFragment != null) {
          myDuelFragment.reloadData();
        }
        break;
      case R.id.duel_history:
        selectTab(2);
        break;
      case R.id.float_button:
        openCreateDuel();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game, container, false);
    tabViews = new View[3];
    tabViews[0] = view.findViewById(R.id.feed);
    tabViews[1] = view.findViewById(R.id.duel);
    tabViews[2] = view.findViewById(R.id.duel_history);
    for (View tabView : tabViews) {
      tabView.setOnClickListener(this);
    }

    floatButton = (FloatButtonView) view.findViewById(R.id.float_button);
    floatButton.setOnClickListener(this);

    // GamePagerAdapter sets the three page fields as pages are instantiated, so each one is null
    // before that.
    pager = (NoScrollViewPager) view.findViewById(R.id.pager);
    pager.setAdapter(new GamePagerAdapter(this, getChildFragmentManager()));

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without the key, getInt yields 0, so the first tab is used.
      int pos = bundle.getInt("bottomGameFlag");
      pager.setCurrentItem(pos);
      tabViews[pos].setSelected(true);
    } else {
      pager.setCurrentItem(0);
      tabViews[0].setSelected(true);
    }
    return view;
  }
}
