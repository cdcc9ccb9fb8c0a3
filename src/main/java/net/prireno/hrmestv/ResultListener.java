/*
 * Callback contract with one parameterless success notice and one parameterless failure notice.
 */
package net.prireno.hrmestv;

public interface ResultListener {
	public void onSuccess();

	public void onFailure();
}
