/*
 * Scale-change listener that keeps a reference to CreateDuelInstanceActivity; onScaleChanged
 * ignores the position and total it receives.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.view.OnScaleChangeListener;

class CreateDuelInstanceListener implements OnScaleChangeListener {
    final CreateDuelInstanceActivity activity;


    CreateDuelInstanceListener(CreateDuelInstanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChanged(int position, int total) {
    }


}
