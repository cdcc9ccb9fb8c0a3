/*
 * Dialog button handler that sends a delete request for one message with the current user session.
 * DeleteReplyCallback reads this listener's adapter, message and callback fields when the reply
 * arrives.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.network.ApiClient;

class DeleteReplyClickListener implements DialogInterface.OnClickListener {

    final ReplyMessageAdapter adapter;
    final Message message;
    final ListUpdateListener callback;

    DeleteReplyClickListener(ReplyMessageAdapter adapter, Message message, ListUpdateListener callback) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button bound to this listener starts the
        // delete.
        ApiClient.getInstance(adapter.context).deleteNotification(AccountManager.getUserSession(adapter.context),
                message.getId(), new DeleteReplyCallback(this, adapter.context));
    }

}
