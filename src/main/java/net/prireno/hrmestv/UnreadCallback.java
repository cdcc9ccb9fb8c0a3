package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;

import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UnreadCallback extends ToastCallback<UnreadNotificationResponse> {
    final LikeAdapter owner;

    UnreadCallback(LikeAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(UnreadNotificationResponse result) {
        owner.cache.setUnreadCount(result.getUnreadLikeCount());
        // Broadcast only after the first refresh has finished and only if it did not set the
        // unread marker. The count is sent as a string, and so is getCount(), which includes the
        // load-more cell.
        if (!owner.firstLoad && !owner.unreadShown) {
            Intent intent = new Intent();
            intent.setAction("net.prireno.hrmestv.message.notification");
            intent.putExtra("unreadNotificationLike", String.valueOf(result.getUnreadLikeCount()));
            intent.putExtra("likeAdapterSize", String.valueOf(owner.getCount()));
            owner.context.sendBroadcast(intent);
        }
    }
}
