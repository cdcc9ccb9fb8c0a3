/*
 * Completes an animated row removal in a BaseListAdapter: once the animation ends, the item is
 * taken out of the list and the listener is told.
 */
package net.prireno.hrmestv;

import android.view.animation.Animation;

import java.util.List;

class RemoveItemAnimationListener implements Animation.AnimationListener {
    final BaseListAdapter adapter;
    final List items;
    final int position;

    final ListRefreshListener listener;

    RemoveItemAnimationListener(BaseListAdapter adapter, List items, int position,
                                ListRefreshListener listener) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Order matters: the flag clears first, then the item at the stored position is removed,
        // then the adapter and the listener (with 0) are notified.
        this.adapter.animating = false;
        this.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
        this.listener.onDataChanged(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
