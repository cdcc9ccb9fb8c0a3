/*
 * Scroll callback attached to the profile's PullZoomView. All three overrides are empty, so
 * scroll, scrolling and offset events are received but change nothing in the fragment.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.view.ScrollCallbackAdapter;

class ProfileScrollListener extends ScrollCallbackAdapter {
    final ProfileFragment profileFragment;

    ProfileScrollListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrolling(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onOffsetChanged(int offset, int minOffset) {
    }
}
