/*
 * Dialog confirm handler on the edit detail screen that closes the activity with a result flagging
 * the item at the activity's position as deleted.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.content.Intent;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final UgcEditDetailActivity activity;

    DeleteConfirmListener(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("deleted", true);
        intent.putExtra("position", this.activity.position);
        // -1 equals Activity.RESULT_OK, so the caller receives a successful result that carries
        // both extras.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
