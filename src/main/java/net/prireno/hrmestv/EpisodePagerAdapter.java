package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Adapter with a single page whose fragment is built from the activity's current fields, so
 * program, position, pinnedInfoId and isNews must be set before the pager asks for page 0.
 */
public class EpisodePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    final EpisodeActivity activity;

    public EpisodePagerAdapter(EpisodeActivity episodeActivity, FragmentManager fm) {
        super(fm);

        activity = episodeActivity;
    }

    // Creates the fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
        case 0:
            return InfoListFragment.newInstance(
                    activity.program, activity.position, activity.pinnedInfoId,
                    activity.isNews);
        default:
            return null;
        }
    }

    // Keeps a reference to the instantiated page fragment in the activity
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object createdObject = super.instantiateItem(container, position);
        switch (position) {
        case 0:
            // The cast assumes page 0 holds an InfoListFragment, as getItem creates.
            activity.episodeActions = (InfoListFragment) createdObject;
            break;
        default:
            break;
        }
        return createdObject;
    }

    // Number of pages
    @Override
    public int getCount() {
        return 1;
    }
}
