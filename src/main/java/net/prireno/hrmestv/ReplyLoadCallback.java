/*
 * Handles the result of sending a reply from InfoDetailReplyActivity. On success it clears the
 * input box and refreshes the replies; on finish it re-enables input and clears the activity's
 * request holder.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ReplyLoadCallback extends CancelableToastRequest<RepliesResponse> {

  final InfoDetailReplyActivity activity;

  ReplyLoadCallback(
      InfoDetailReplyActivity activity,
      Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(RepliesResponse data) {
    activity.inputBox.setText("");
    // In ascending order the adapter reloads. Otherwise the replies are cleared and reloaded, and
    // the list jumps to the last row offset by the header count; for example, 10 rows and 1 header
    // select index 10.
    if (activity.ascending) {
      activity.adapter.reload(false, true, activity);
    } else {
      activity.adapter.clearReplies();
      activity.adapter.loadReplies(true, false, activity);
      activity.listView.setSelection(activity.adapter.getCount() - 1 + activity.listView.getHeaderViewsCount());
    }
  }

  @Override
  public void onFinish() {
    activity.inputBox.setEnabled(true);
    activity.inputContainer.setEnabled(true);
    activity.requestHolder = null;
  }

  @Override
  public boolean isCanceled() {
    AccountManager.showLoginDialog(activity, 2, false);
    return true;
  }
}
