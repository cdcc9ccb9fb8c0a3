/*
 * Supplies a wheel with consecutive integers from minValue to maxValue, each followed by a fixed
 * suffix. The upper bound can be changed later, which the day wheel does when the month changes.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.view.WheelAdapter;

class DateWheelAdapter implements WheelAdapter
{
    final SelectDatePopupActivity activity;
    private int minValue;
    private int maxValue;
    private String suffix;

    public DateWheelAdapter(SelectDatePopupActivity activity, int minValue, int maxValue, String suffix)
    {
        this.activity = activity;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.suffix = suffix;
    }

    public int getMinValue()
    {
        return minValue;
    }

    public void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;
    }

    public int getMaxValue()
    {
        return maxValue;
    }

    @Override
    public String formatItem(int index)
    {
        // Index 0 maps to minValue, so with minValue 1, index 4 shows "5" followed by the suffix.
        return String.valueOf(minValue + index) + suffix;
    }

    @Override
    public int count()
    {
        // Both bounds are inclusive: 1 to 31 gives 31 items.
        return maxValue - minValue + 1;
    }
}
