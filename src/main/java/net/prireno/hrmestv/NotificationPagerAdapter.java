/*
 * Maps pager positions 0, 1 and 2 to a new reply, likes and follower fragment. getCount fixes the
 * pager at 3 pages, so the trailing null return is reached only for a position outside that range.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * The three NotificationFragment pages: replies (ReplyMessageFragment), likes
 * (NotificationLikeFragment) and new followers (FollowMessageFragment).
 */
class NotificationPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    public NotificationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ReplyMessageFragment();
            case 1:
                return new NotificationLikeFragment();
            case 2:
                return new FollowMessageFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
