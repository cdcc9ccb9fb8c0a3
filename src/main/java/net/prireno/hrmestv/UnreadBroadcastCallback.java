/*
 * Records the server's unread followed count in the adapter's messageStore. When the adapter is
 * neither ready nor pending a sync, it also announces the count with a broadcast.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;

import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.network.ToastCallback;

/**
 * Stores the unread new-follower count and broadcasts it, like UnreadCallback does for likes.
 */
class UnreadBroadcastCallback extends ToastCallback<UnreadNotificationResponse> {
    final MessageListAdapter owner;

    UnreadBroadcastCallback(MessageListAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(UnreadNotificationResponse result) {
        // The count is stored on every success, even when no broadcast follows.
        owner.messageStore.setUnreadCount(result.getUnreadFollowedCount());
        if (!owner.ready && !owner.pendingSync) {
            Intent intent = new Intent();
            intent.setAction("net.prireno.hrmestv.message.notification");
            // Both extras are sent as strings, so a receiver must parse them. followedAdapterSize
            // is the adapter's getCount at this moment.
            intent.putExtra("unreadNotificationFollowed", String.valueOf(result.getUnreadFollowedCount()));
            intent.putExtra("followedAdapterSize", String.valueOf(owner.getCount()));
            // The intent carries only an action, with no target component.
            owner.context.sendBroadcast(intent);
        }
    }
}
