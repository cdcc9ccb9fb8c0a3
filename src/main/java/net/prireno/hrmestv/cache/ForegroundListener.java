package net.prireno.hrmestv.cache;

/**
 * Called on the main thread, possibly 200 ms after the change, and only for real changes.
 */
public interface ForegroundListener {
	/**
	 * 现有状态更改
	 * 
	 * @param state 当前状态
	 */
	void onForegroundChanged(ForegroundState state);
}
