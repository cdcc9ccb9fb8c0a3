/*
 * Pager adapter for the two post tabs. It creates each page fragment with the owning tab fragment
 * as its result listener. As pages are instantiated, it stores them back into the owner's
 * hotFragment and followFragment fields.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

class UgcTabPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    final UgcTabFragment owner;

    public UgcTabPagerAdapter(UgcTabFragment owner, FragmentManager manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The page count follows the owner's header array, so tabViews must be set before this
        // adapter is used.
        return this.owner.tabViews.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseUgcListFragment fragment;
        // Only positions 0 and 1 produce a fragment; any other position returns null.
        switch(position) {
            case 0:
                fragment = TagListFragment.newInstance(this.owner);
                break;
            case 1:
                fragment = FollowingUgcFragment.newInstance(this.owner);
                break;
            default:
                fragment = null;
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever fragment super.instantiateItem returns. The casts assume position 0
        // holds a TagListFragment and position 1 a FollowingUgcFragment, as getItem creates them.
        Object item = super.instantiateItem(container, position);
        switch(position) {
            case 0:
                this.owner.hotFragment = (TagListFragment)item;
                break;
            case 1:
                this.owner.followFragment = (FollowingUgcFragment)item;
                break;
            default:
                break;
        }

        return item;
    }
}
