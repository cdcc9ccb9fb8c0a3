package net.prireno.hrmestv.card;

import android.support.v4.view.bw;

import net.prireno.hrmestv.view.PagerDotView;

/**
 * Passes a position to the dot view; the other two callbacks do nothing.
 */
class DotPageListener implements bw {

    final GalleryCard gallery;
    final PagerDotView dots;

    DotPageListener(GalleryCard gallery, PagerDotView dots) {
        this.gallery = gallery;
        this.dots = dots;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void a_(int position) {
        dots.setDotsStateChange(position);
    }

    @Override
    public void b(int state) {

    }

}
