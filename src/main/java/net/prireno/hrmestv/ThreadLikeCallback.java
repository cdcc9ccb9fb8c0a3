/*
 * Applies a fetched thread's like count to InfoAdapter: it stores the count on the info, shows it
 * in the captured like view and clears the adapter's request when done.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.network.ToastCallback;

class ThreadLikeCallback extends ToastCallback<RepliesAndThreadResponse> {

  final InfoAdapter infoAdapter;

  ThreadLikeCallback(InfoAdapter infoAdapter, Context context) {
    super(context);
    this.infoAdapter = infoAdapter;
  }

  @Override
  public void onSuccess(RepliesAndThreadResponse data) {
    infoAdapter.info.setRawLike(data.getForumThread().getLike());
    // likeCountView is set only by getView, so a row must have been rendered first.
    infoAdapter.likeCountView.setText(String.valueOf(data.getForumThread().getLike()));
    infoAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFinish() {
    infoAdapter.request = null;
  }
}
