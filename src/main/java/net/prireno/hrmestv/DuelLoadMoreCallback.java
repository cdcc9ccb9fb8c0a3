/*
 * Finishes a duel load-more request: on success it appends the page to the adapter and advances
 * the page counter, and on finish it frees the adapter to start another load.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DuelLoadMoreCallback extends CancelableToastRequest<GameResponse> {
  final DuelListAdapter owner;
  final ReadyListener listener;
  final boolean showEmptyToast;

  DuelLoadMoreCallback(DuelListAdapter duelListAdapter,
                       Context context,
                       ReadyListener readyListener,
                       boolean showEmptyToast) {
    super(context);
    this.owner = duelListAdapter;
    this.listener = readyListener;
    this.showEmptyToast = showEmptyToast;
  }

  @Override
  public void onSuccess(GameResponse gameResponse) {
    // Advanced only on success, so a failed page is requested again next time.
    owner.page++;
    owner.instances.addAll(gameResponse.getInstanceList());
    owner.hasMore = gameResponse.isMore();
    // The toast needs both the caller's flag and an empty page.
    if (showEmptyToast && gameResponse.getInstanceList().isEmpty()) {
      Toast.makeText(owner.context, R.string.error_loadmore_empty,
          Toast.LENGTH_SHORT).show();
    }
    owner.notifyDataSetChanged();
  }

  @Override
  public void onFinish() {
    owner.loadMoreRequest = null;
    owner.loadMoreCell.setLoading(false);
  }

  @Override
  public boolean isCanceled() {
    // Treated as a login loss: the adapter reports login required and clears the account.
    owner.finishLoading(listener);
    return true;
  }
}
