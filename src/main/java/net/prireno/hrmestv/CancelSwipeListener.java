package net.prireno.hrmestv;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog. Closes any swiped-open row and clears openedItem.
 */
class CancelSwipeListener implements DialogInterface.OnClickListener {

    final ConversationAdapter adapter;

    CancelSwipeListener(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // the opened row may have been reset by a list refresh meanwhile
        if (adapter.openedItem != null) {
            adapter.openedItem.smoothScrollTo(0, 0);
        }
        adapter.openedItem = null;
    }
}
