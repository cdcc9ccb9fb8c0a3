package net.prireno.hrmestv.view;

/**
 * The items a WheelView shows: count() of them, item i drawn as formatItem(i).
 */
public interface WheelAdapter {
    String formatItem(int index);

    int count();
}
