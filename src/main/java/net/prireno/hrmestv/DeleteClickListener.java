package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.network.ApiClient;

/**
 * Positive button of the delete dialog. It sends the delete for the message captured when the
 * dialog opened. The local list and cache change only in DeleteCallback.onSuccess, after the
 * server replies.
 */
class DeleteClickListener implements DialogInterface.OnClickListener {
    final LikeAdapter owner;
    final Message message;
    final ListUpdateListener listener;

    DeleteClickListener(LikeAdapter owner, Message message, ListUpdateListener listener) {
        this.owner = owner;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApiClient.getInstance(owner.context).deleteNotification(
                AccountManager.getUserSession(owner.context), message.getId(), new DeleteCallback(this, owner.context));
    }
}
