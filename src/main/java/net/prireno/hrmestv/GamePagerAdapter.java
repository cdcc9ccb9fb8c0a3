/*
 * Supplies the three pages of GameFragment: the feed at position 0, the user's duels at 1 and the
 * self duel history at 2. Each page instance is also stored in its matching field on GameFragment.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

class GamePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

  final GameFragment gameFragment;

  public GamePagerAdapter(GameFragment gameFragment, FragmentManager fm) {
    super(fm);
    this.gameFragment = gameFragment;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return FeedFragment.newInstance(gameFragment);
      case 1:
        return MyDuelFragment.newInstance(gameFragment);
      case 2:
        return SelfDuelHistoryFragment.newInstance(gameFragment);
    }
    return null;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // FragmentPagerAdapter reuses a fragment the FragmentManager already holds and calls getItem
    // only when none exists. Storing the fields here rather than in getItem therefore keeps them
    // pointing at the live fragments after a restore as well.
    Object object = super.instantiateItem(container, position);
    switch (position) {
      case 0:
        gameFragment.feedFragment = (FeedFragment) object;
        break;
      case 1:
        gameFragment.myDuelFragment = (MyDuelFragment) object;
        break;
      case 2:
        gameFragment.selfDuelHistoryFragment = (SelfDuelHistoryFragment) object;
        break;
    }
    return object;
  }

  @Override
  public int getCount() {
    return 3;
  }
}
