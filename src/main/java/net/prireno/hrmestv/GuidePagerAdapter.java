/*
 * Serves a fixed list of prebuilt views as pager pages: a view is added to the container when its
 * page is created and removed when the page is destroyed, and each page's key object is the view
 * itself.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {

  final GuideActivity activity;
  private List<View> views;

  GuidePagerAdapter(GuideActivity activity, List<View> views) {
    this.activity = activity;
    this.views = views;
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = views.get(position);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
