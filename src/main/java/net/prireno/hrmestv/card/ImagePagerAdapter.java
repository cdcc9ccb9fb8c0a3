/*
 * Serves a fixed list of prebuilt views to a ViewPager: a page's view is added to the container
 * when instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package net.prireno.hrmestv.card;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    final GalleryCard gallery;

    private List<View> views;

    public ImagePagerAdapter(GalleryCard gallery, List<View> list) {
        this.gallery = gallery;
        this.views = list;

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = views.get(position);
        container.addView(rootView);

        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

}
