package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Builds the profile tabs for activity.username: posts, activity and info.
 */
class UserProfilePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    final UserProfileActivity activity;

    public UserProfilePagerAdapter(UserProfileActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to tabs. Any other position returns null.
        Fragment fragment = null;

        switch (position) {
        case 0:
            fragment = UserPostsFragment.newInstance(activity.username);
            break;

        case 1:
            fragment = UserActivityFragment.newInstance(activity.username);
            break;

        case 2:
            fragment = UserInfoFragment.newInstance(activity.username);
            break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment is stored in the matching activity field so that callbacks, such as
        // UserProfileInfoCallback through thirdTab, can reach it. The casts rely on the same position
        // order as the method above.
        Object fragment = super.instantiateItem(container, position);
        switch (position) {
        case 0:
            activity.firstTab = (UserPostsFragment) fragment;
            break;
        case 1:
            activity.secondTab = (UserActivityFragment) fragment;
            break;
        case 2:
            activity.thirdTab = (UserInfoFragment) fragment;
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count follows tabViews2. A length above 3 would create null fragments.
        return activity.tabViews2.length;
    }
}
