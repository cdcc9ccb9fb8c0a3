/*
 * Cancels the owning request when its progress popup is dismissed; popup is cleared first so
 * dismissPopup does not dismiss it again.
 */
package net.prireno.hrmestv.network;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ProgressRequest request;

    PopupDismissListener(ProgressRequest request) {
        this.request = request;
    }

    @Override
    public void onDismiss() {
        request.popup = null;
        request.cancel();
    }
}
