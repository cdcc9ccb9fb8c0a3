package net.prireno.hrmestv;

import android.content.DialogInterface;

class ResetScrollListener implements DialogInterface.OnClickListener {
    final LikeAdapter owner;

    ResetScrollListener(LikeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Expects openedRow to be set, which happens when the row was swiped open to reveal the
        // delete placeholder.
        owner.openedRow.smoothScrollTo(0, 0);
        owner.openedRow = null;
    }
}
