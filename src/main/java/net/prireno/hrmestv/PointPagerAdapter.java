/*
 * Supplies the two pages of the points screen: position 0 is the point history, 1 the rank list,
 * and any other position gives null. The page count follows the length of the activity's tabViews
 * array.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;

class PointPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    
    final PointActivity activity;
    
    public PointPagerAdapter(PointActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
        case 0:
            fragment = new PointHistoryFragment();
            break;
        case 1:
            fragment = new RankFragment();
            break;
        default:
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.tabViews.length;
    }

}
