package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

/**
 * The program screen's single page: the episode list, which is also the panel that drives the
 * shrinking header.
 */
public class ProgramPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    final ProgramActivity activity;

    public ProgramPagerAdapter(ProgramActivity programActivity, FragmentManager fm) {
        super(fm);
        activity = programActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return new EpisodeListFragment();
    }

    // Keeps the page's fragment in the activity, which scrolls it from the header and float button
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object createdObject = super.instantiateItem(container, position);
        activity.panelController = (EpisodeListFragment) createdObject;
        return createdObject;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
