/*
 * Receives one page of replies for ReplyPageLoader: it appends them, records whether more exist
 * and can show a toast when the page is empty. On finish it clears the loader's request and stops
 * the footer spinner, so the next page can load.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.ToastCallback;

class ReplyPageCallback extends ToastCallback<RepliesResponse> {

  final ReplyPageLoader pageLoader;
  final boolean showEmpty;
  final ListRefreshListener listener;

  ReplyPageCallback(
      ReplyPageLoader pageLoader,
      Context context,
      boolean showEmpty,
      ListRefreshListener listener) {
    super(context);
    this.pageLoader = pageLoader;
    this.showEmpty = showEmpty;
    this.listener = listener;
  }

  @Override
  public void onSuccess(RepliesResponse data) {
    pageLoader.hasMore = data.isMore();
    // An empty page skips notifyDataSetChanged, but hasMore is still updated and the listener
    // still fires.
    if (!data.getReplyList().isEmpty()) {
      pageLoader.replies.addAll(data.getReplyList());
      pageLoader.notifyDataSetChanged();
    }
    if (showEmpty && data.getReplyList().isEmpty()) {
      Toast.makeText(pageLoader.context, R.string.no_more_data, Toast.LENGTH_SHORT).show();
    }
    if (listener != null) {
      listener.onDataChanged(0);
    }
  }

  @Override
  public void onFinish() {
    pageLoader.request = null;
    pageLoader.footer.setLoading(false);
  }
}
