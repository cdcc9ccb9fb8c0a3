/*
 * Builds the five main tab fragments for MainActivity's pager and passes the activity's flag
 * fields into the tabs that take arguments. After the base adapter creates or restores a page,
 * instantiateItem stores the home and game fragments in activity fields, so the activity can reach
 * them.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public class MainPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                // A flag of 0 means no start page was requested, so the fragment is created
                // without arguments and opens on its first tab.
                if (activity.ugcFlag != 0) {
                    fragment = UgcTabFragment.newInstance(activity.ugcFlag);
                } else {
                    fragment = new UgcTabFragment();
                }
                break;
            case 2:
                if (activity.gameFlag != 0) {
                    fragment = GameFragment.newInstance(activity.gameFlag);
                } else {
                    fragment = new GameFragment();
                }
                break;
            case 3:
                // Arguments are built when either a target fragment or a message flag is set;
                // notificationFlag is passed along but does not trigger them by itself.
                if (activity.targetFragment != null || activity.messageFlag != 0) {
                    fragment = MessageFragment.newInstance(
                            activity.targetFragment, activity.messageFlag, activity.notificationFlag
                    );
                } else {
                    fragment = new MessageFragment();
                }
                break;
            case 4:
                fragment = ProfileFragment.newInstance(true);
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment that already exists in the manager instead of
        // calling getItem, so the activity fields are set here to cover both paths.
        final Object fragment = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                activity.bottomBar = (HomeFragment) fragment;
                break;
            case 2:
                activity.resultFragment = (GameFragment) fragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem; a larger count would produce null fragments.
        return 5;
    }
}
