/*
 * Finishes a message deletion request: on success the message is dropped from the contact store
 * and from the adapter's list, the list redraws, and the listener is told the conversations
 * changed.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DeleteMessageCallback extends CancelableToastRequest<Void> {
  final DeleteMessageListener parent;

  DeleteMessageCallback(DeleteMessageListener parent, Context context) {
    super(context);
    this.parent = parent;
  }

  @Override
  public void onSuccess(Void notifyModifyResponse) {
    AccountManager.getContactManager(parent.owner.context).removeMessage(parent.message.getId());
    parent.owner.messages.remove(parent.message);
    parent.owner.notifyDataSetChanged();
    parent.callback.onConversationsChanged();
  }

  @Override
  public boolean isCanceled() {
    // Reports a not-connected error, then answers true.
    onError(ApiError.NOT_CONNECTED);
    return true;
  }
}
