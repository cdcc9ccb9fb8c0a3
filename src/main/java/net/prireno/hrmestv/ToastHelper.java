/*
 * Static entry point taking a context and a message string.
 */
package net.prireno.hrmestv;

import android.content.Context;

public final class ToastHelper {

	public static void showToast(Context appContext, String message) {
	}

}
