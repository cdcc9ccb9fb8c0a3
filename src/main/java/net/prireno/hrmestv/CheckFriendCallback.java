/*
 * Acts on the chat screen's friend-check response: when the target is not a friend, a long toast
 * is shown and the activity finishes. The ban message is chosen when the user still follows the
 * target, and the not-friend notice otherwise. A friend result leaves the screen open.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.CheckFriendResponse;
import net.prireno.hrmestv.network.ToastCallback;

class CheckFriendCallback extends ToastCallback<CheckFriendResponse> {

    final PmChatActivity activity;

    CheckFriendCallback(PmChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckFriendResponse response) {
        if (!response.isFriend()) {
            boolean isStranger = AccountManager.getFriendManager(activity).isFollowing(activity.targetUsername);
            Toast.makeText(activity, isStranger ? activity.getString(R.string.im_message_ban) : activity.getString(R.string.not_friend_notification), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

}
