/*
 * Dialog button handler that scrolls the open reply row back to closed and clears
 * adapter.openedRow. It needs openedRow to be set when the button is clicked.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class ResetScrollClickListener implements DialogInterface.OnClickListener {
    final ReplyMessageAdapter adapter;

    ResetScrollClickListener(ReplyMessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.openedRow.smoothScrollTo(0, 0);
        adapter.openedRow = null;
    }
}
