/*
 * Confirm handler of the delete dialog: it keeps the adapter, the message and the update listener,
 * and on click sends a delete request whose callback reads those fields back to apply the removal.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ResponseListener;

class DeleteMessageListener implements DialogInterface.OnClickListener {
  final MessageListAdapter owner;
  final Message message;
  final ListUpdateListener callback;

  DeleteMessageListener(MessageListAdapter messageListAdapter,
                        Message message,
                        ListUpdateListener listUpdateListener) {
    this.owner = messageListAdapter;
    this.message = message;
    this.callback = listUpdateListener;

  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The button and index are ignored; the request carries the current session and the message
    // id.
    ApiClient.getInstance(owner.context).deleteNotification(AccountManager.getUserSession(owner.context),
            message.getId(), (ResponseListener) new DeleteMessageCallback(this, owner.context));
  }
}
