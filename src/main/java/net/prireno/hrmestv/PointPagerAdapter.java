package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;

class PointPagerAdapter extends android.support.b.a.h {
    
    final PointActivity activity;
    
    public PointPagerAdapter(PointActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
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
    public int b() {
        return activity.tabViews.length;
    }

}
