/*
 * The two states that the foreground monitor reports to its listeners.
 */
package net.prireno.hrmestv.cache;

public enum ForegroundState {
	IN_FOREGROUND,
	NOT_IN_FOREGROUND;
}
