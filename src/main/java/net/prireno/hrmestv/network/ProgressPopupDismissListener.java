/*
 * Clears owner's popup field when its popup window is dismissed, so owner no longer holds the
 * closed window.
 */
package net.prireno.hrmestv.network;

import android.widget.PopupWindow;

class ProgressPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProgressPopup owner;

    ProgressPopupDismissListener(ProgressPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popup = null;
    }
}
