package net.prireno.hrmestv;

import net.prireno.hrmestv.view.OnWheelScrollListener;
import net.prireno.hrmestv.view.WheelView;

/**
 * A new province refills the city wheel with that province's cities, from its first one.
 */
class WheelChangeListener implements OnWheelScrollListener {
    final SelectLocationPopupActivity activity;

    WheelChangeListener(SelectLocationPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelScrolled(WheelView wheel, int oldItem, int newItem) {
        activity.cityAdapter = new WheelAdapter(activity, activity.cities[newItem]);
        activity.cityWheel.setAdapter(activity.cityAdapter);
        activity.cityWheel.setCurrentItem(0);
    }
}
