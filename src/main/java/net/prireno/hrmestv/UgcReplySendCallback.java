/*
 * Handles the reply to sending a reply. Success clears the input box and reloads the replies: when
 * not ascending, the list is cleared, loaded again and jumped to its last row, and when ascending,
 * reload is used. On finish the input is re-enabled and requestHolder cleared; isCanceled shows
 * the login dialog.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UgcReplySendCallback extends CancelableToastRequest<Reply> {
    final UgcDetailReplyActivity activity;

    UgcReplySendCallback(UgcDetailReplyActivity ugcDetailReplyActivity, Context context) {
        super(context);
        this.activity = ugcDetailReplyActivity;
    }

    @Override
    public void onSuccess(Reply reply) {
        this.activity.inputBox.setText("");
        if (!this.activity.ascending) {
            this.activity.replyAdapter.clearReplies();
            this.activity.replyAdapter.loadReplies(true, false, this.activity);
            // The last row sits after the header views, e.g. 10 items and 1 header select position
            // 10.
            this.activity.listView.setSelection(this.activity.replyAdapter.getCount() - 1 + this.activity.listView.getHeaderViewsCount());
        } else {
            this.activity.replyAdapter.reload(false, true, this.activity);
        }
    }

    @Override
    public void onFinish() {
        this.activity.inputBox.setEnabled(true);
        this.activity.inputContainer.setEnabled(true);
        this.activity.requestHolder = null;
    }

    @Override
    public boolean isCanceled() {
        AccountManager.showLoginDialog(this.activity, 2, false);
        return true;
    }
}
