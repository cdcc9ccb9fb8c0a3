/*
 * Receives the unread reply count, stores it in the message cache and, unless a first load or new
 * top items are pending, broadcasts the count together with the adapter's row count.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;

import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UnreadNotificationCallback extends ToastCallback<UnreadNotificationResponse> {

    final ReplyMessageAdapter adapter;

    UnreadNotificationCallback(ReplyMessageAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(UnreadNotificationResponse response) {
        adapter.messageCache.setUnreadCount(response.getUnreadReplyCount());
        // The count is always cached, but the broadcast is skipped while firstLoad or
        // hasNewTopItems is set.
        if (adapter.firstLoad || adapter.hasNewTopItems) {
            return;
        }
        Intent i = new Intent();
        i.setAction("net.prireno.hrmestv.message.notification");
        i.putExtra("unreadNotificationReply",
                String.valueOf(response.getUnreadReplyCount()));
        // Both values are sent as strings, so receivers must parse them back to numbers.
        i.putExtra("replyAdapterSize", String.valueOf(adapter.getCount()));
        adapter.context.sendBroadcast(i);
    }

}
