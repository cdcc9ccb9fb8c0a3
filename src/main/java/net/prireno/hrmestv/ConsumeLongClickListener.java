/*
 * Long-click handler for the edit detail screen that always returns true, which marks each long
 * press as consumed and does nothing else.
 */
package net.prireno.hrmestv;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final UgcEditDetailActivity activity;

    ConsumeLongClickListener(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
