/*
 * Sends a fetched unread-notification reply to MessageFragment.updateDotVisibility with true. The
 * ToastCallback base, built with the given context, supplies the other callback methods.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UnreadCountCallback extends ToastCallback<UnreadNotificationResponse> {
    
    final MessageFragment fragment;

	UnreadCountCallback(MessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UnreadNotificationResponse res) {
        fragment.updateDotVisibility(true, res);
    }

}
