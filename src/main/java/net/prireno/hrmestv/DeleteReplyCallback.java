/*
 * Completes the deletion of one reply notification. On success it removes the message from the
 * account's MessageCache and from the adapter's list, redraws the list and tells the
 * ListUpdateListener that conversations changed.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.MessageCache;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DeleteReplyCallback extends CancelableToastRequest<Void> {

    final DeleteReplyClickListener parent;

    DeleteReplyCallback(DeleteReplyClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void response) {
        MessageCache cache = AccountManager.getChatManager(parent.adapter.context);
        cache.removeMessage(parent.message.getId());
        parent.adapter.messages.remove(parent.message);
        parent.adapter.notifyDataSetChanged();
        parent.callback.onConversationsChanged();
    }

    @Override
    public boolean isCanceled() {
        // Each cancel check reports a NOT_CONNECTED error and then returns true.
        onError(ApiError.NOT_CONNECTED);
        return true;
    }
}
