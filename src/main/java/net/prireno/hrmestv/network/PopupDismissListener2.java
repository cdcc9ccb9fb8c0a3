package net.prireno.hrmestv.network;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ProgressPopup owner;

    PopupDismissListener2(ProgressPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popup = null;
    }
}
