/*
 * Pages the replies of a thread with like mode off. Only one request runs at a time, because the
 * request field stays set until ReplyPageCallback finishes.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import net.prireno.hrmestv.network.ApiClient;

public class ReplyPageLoader extends ReplyListAdapter {

  public ReplyPageLoader(Context context, ListView listView, String threadId) {
    super(context, listView, threadId);
    likeMode = false;
  }

  @Override
  public void loadReplies(boolean forceShowEmptyToast, boolean isIncrease, ListRefreshListener listener) {
    if (request == null) {
      footer.setLoading(true);
      final String latestReplyId = replies.isEmpty() ? null : replies.get(
          replies.size() - 1).getId();

      String cursorStr = null;
      if (isIncrease) {
        // Increasing loads step a numeric page offset: the first call, with no cursor, gives 0,
        // and later calls give 1, 2 and so on. Other loads pass the last reply's id, or null when
        // the list is empty.
        offset = (cursor == null && offset == 0) ? 0 : offset + 1;
        cursor = String.valueOf(offset);
      } else {
        cursorStr = latestReplyId;
      }
      ApiClient client = ApiClient.getInstance(context);
      request = client.getHotNewReplies(query, isIncrease, cursorStr, cursor,
          new ReplyPageCallback(this, context, forceShowEmptyToast,listener));
    }
  }
}
