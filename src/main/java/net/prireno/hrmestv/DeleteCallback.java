package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DeleteCallback extends CancelableToastRequest<Void> {
    final DeleteClickListener parent;

    DeleteCallback(DeleteClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void result) {
        // Both the cache and the adapter list drop the message, so it does not return on the next
        // cache read. The listener then updates the empty view.
        AccountManager.getGroupManager(parent.owner.context).removeMessage(parent.message.getId());
        parent.owner.messages.remove(parent.message);
        parent.owner.notifyDataSetChanged();
        parent.listener.onConversationsChanged();
    }

    @Override
    public boolean isCanceled() {
        // Always reports NOT_CONNECTED through onError and returns true.
        onError(ApiError.NOT_CONNECTED);
        return true;
    }
}
