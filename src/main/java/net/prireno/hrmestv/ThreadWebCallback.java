/*
 * Updates InfoDetailWebActivity from a thread fetch. On success the like count is stored on the
 * info, cached per info id in the session manager and shown, and titleView shows the reply count;
 * on error the cached count is shown instead.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class ThreadWebCallback extends ToastCallback<RepliesAndThreadResponse> {

  final InfoDetailWebActivity activity;

  ThreadWebCallback(InfoDetailWebActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onError(ApiError error) {
    super.onError(error);
    // Falls back to the last count cached by onSuccess for this info id.
    activity.likeCountView.setText(String.valueOf(AccountManager.getSessionManager(activity).getInfoDetailLikeCount(activity.info.getId())));
  }

  @Override
  public void onSuccess(RepliesAndThreadResponse data) {
    activity.info.setRawLike(data.getForumThread().getLike());
    AccountManager.getSessionManager(activity).putInfoDetailLikeCount(activity.info.getId(), data.getForumThread().getLike());
    activity.likeCountView.setText(String.valueOf(activity.info.getLike()));
    activity.titleView.setText(String.valueOf(data.getForumThread().getReplyCount()));
  }
}
