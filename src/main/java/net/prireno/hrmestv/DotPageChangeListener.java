/*
 * Keeps a guide pager's dot indicator in step with the selected page; only page selection is
 * handled, while scroll progress and scroll-state changes are ignored.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.view.PagerDotView;

class DotPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

  final GuideActivity activity;
  final PagerDotView dotView;

  DotPageChangeListener(GuideActivity activity, PagerDotView dotView) {
    this.activity = activity;
    this.dotView = dotView;
  }

  @Override
  public void onPageScrolled(int i, float v, int i2) {
    // Do nothing.
  }

  @Override
  public void onPageSelected(int position) {
    // The index is passed unchanged, so the dot order must match the page order.
    dotView.setDotsStateChange(position);
  }

  @Override
  public void onPageScrollStateChanged(int i) {
    // Do nothing
  }
}
