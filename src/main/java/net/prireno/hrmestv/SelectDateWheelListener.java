/*
 * Keeps the day wheel in step with the selected year and month. After a wheel scrolls, it asks the
 * activity for that month's day count; if the count differs, it resizes the day adapter and
 * restores the selection.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.view.OnWheelScrollListener;
import net.prireno.hrmestv.view.WheelView;

class SelectDateWheelListener implements OnWheelScrollListener
{
    final SelectDatePopupActivity activity;

    SelectDateWheelListener(SelectDatePopupActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onWheelScrolled(WheelView wheel, int oldValue, int newValue)
    {
        int maxDays = activity.getMaxDay(activity.getSelectedYear(), activity.getSelectedMonth());

        // When the count is unchanged, the wheel's adapter is not reset on every scroll.
        if (activity.dayAdapter.getMaxValue() != maxDays) {
            int previousItemValue = activity.dayWheel.getCurrentItem();

            activity.dayAdapter.setMaxValue(maxDays);
            activity.dayWheel.setAdapter(activity.dayAdapter);

            // Keep the selected day, clamped to the new number of days.
            if (previousItemValue >= activity.dayAdapter.count()) {
                // Positions are indexes, not days. Assuming the wheel starts at 1, day 31 is index
                // 30, and a 28-item wheel clamps it to index 27.
                previousItemValue = activity.dayAdapter.count() - 1;
            }

            activity.dayWheel.setCurrentItem(previousItemValue);
        }
    }
}
