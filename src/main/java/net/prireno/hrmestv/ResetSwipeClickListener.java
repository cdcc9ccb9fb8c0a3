/*
 * Cancel button of the message delete dialog: slides the opened row back to closed and clears the
 * adapter's record of it.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class ResetSwipeClickListener implements DialogInterface.OnClickListener {
  final MessageListAdapter owner;

  ResetSwipeClickListener(MessageListAdapter messageListAdapter) {
    this.owner = messageListAdapter;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    owner.openedSwipeView.smoothScrollTo(0, 0);
    owner.openedSwipeView = null;
  }
}
