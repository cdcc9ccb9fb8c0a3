/*
 * Sends the result of a reply post back into InfoDetailReplyActivity by reading and writing its
 * inputBox, adapter, listView and requestHolder fields directly. onSuccess refreshes the reply
 * list according to the activity's sort order. onFinish re-enables input so another send can
 * start, and isCanceled routes to the login dialog.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * The info comment counterpart of UgcReplySendCallback: clears the input and reloads the comments.
 */
class ReplySendCallback extends CancelableToastRequest<RepliesResponse> {
    final InfoDetailReplyActivity activity;

    ReplySendCallback(InfoDetailReplyActivity infoDetailReplyActivity, Context context) {
        super(context);
        this.activity = infoDetailReplyActivity;
    }

    @Override
    public void onSuccess(RepliesResponse response) {
        this.activity.inputBox.setText("");
        // In descending order the list is cleared, reloaded and scrolled to its last row. Header
        // views are added because ListView positions count them, so 10 replies under 1 header
        // select position 10.
        if (!this.activity.ascending) {
            this.activity.adapter.clearReplies();
            this.activity.adapter.loadReplies(true, false, this.activity);
            this.activity.listView.setSelection(this.activity.adapter.getCount() - 1 + this.activity.listView.getHeaderViewsCount());
        } else {
            // Ascending order keeps the current rows and calls reload instead.
            this.activity.adapter.reload(false, true, this.activity);
        }
    }

    @Override
    public void onFinish() {
        this.activity.inputBox.setEnabled(true);
        this.activity.inputContainer.setEnabled(true);
        // A null requestHolder marks that no send is in flight.
        this.activity.requestHolder = null;
    }

    @Override
    public boolean isCanceled() {
        // Shows the login dialog with code 2 and reports the request as canceled.
        AccountManager.showLoginDialog(this.activity, 2, false);
        return true;
    }
}
