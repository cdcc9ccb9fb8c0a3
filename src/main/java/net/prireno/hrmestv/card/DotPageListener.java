/*
 * Keeps a dot indicator in step with a gallery pager: each page selection passes the new page
 * index to the dots, while scroll progress and scroll state changes are ignored.
 */
package net.prireno.hrmestv.card;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import net.prireno.hrmestv.view.PagerDotView;

class DotPageListener implements OnPageChangeListener {

    final GalleryCard gallery;
    final PagerDotView dots;

    DotPageListener(GalleryCard gallery, PagerDotView dots) {
        this.gallery = gallery;
        this.dots = dots;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dots.setDotsStateChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
