/*
 * Base class with empty scroll callbacks, so subclasses override only the events they need.
 */
package net.prireno.hrmestv.view;

public abstract class ScrollCallbackAdapter {
    public void onScrollChanged(int currentScrollX, int currentScrollY, int oldScrollX, int oldScrollY){}
    public void onScrolling(int currentScrollX, int currentScrollY, int unconsumedScrollX, int unconsumedScrollY){}
    public void onOffsetChanged(int verticalOffset, int horizontalOffset){}
}
