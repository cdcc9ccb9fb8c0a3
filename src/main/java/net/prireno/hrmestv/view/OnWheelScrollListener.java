package net.prireno.hrmestv.view;

/**
 * Interface for a wheel scroll listener
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when wheel's scrolling
     * @param wheel the wheel view
     * @param offset the scrolling offset
     */
    void onWheelScrolled(WheelView wheel, int offset, int items);
}
