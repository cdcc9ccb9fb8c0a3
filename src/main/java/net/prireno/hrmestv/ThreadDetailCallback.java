/*
 * Receives a thread with its replies for ThreadDetailActivity. On error the activity closes; on
 * success it builds a fresh reply adapter, loads the replies and scrolls to the last row.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class ThreadDetailCallback extends ToastCallback<RepliesAndThreadResponse> {
    final ThreadDetailActivity activity;

    ThreadDetailCallback(ThreadDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // The base error handling runs first, then the activity is finished.
        super.onError(error);
        activity.finish();
    }

    @Override
    public void onSuccess(RepliesAndThreadResponse result) {
        activity.thread = result.getForumThread();
        activity.setReplyAdapter(new ThreadReplyAdapter(
                activity, activity.listView, activity.thread));
        activity.adapter.updateReplies(result.getReplyList(), result.isMore());
        // The last-row index counts the list headers: 10 adapter rows and 1 header view give
        // setSelection(10).
        activity.listView.setSelection(
                activity.adapter.getCount() - 1 + activity.listView.getHeaderViewsCount());
    }
}
