/*
 * Completes an unfollow started from FollowingActivity. On success it removes the user from the
 * friend manager and clears the chat conversation with that user. It then drops the row from both
 * the section adapter and the character adapter, and shows the empty view once no follows remain.
 * onFinish clears the activity's request, and isCanceled opens the login dialog and returns true.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.network.CancelableToastRequest;

class RemoveFollowTask extends CancelableToastRequest<Void> {
    final FollowingActivity activity;
    final CharacterSortModel model;

    RemoveFollowTask(FollowingActivity act, Context ctx,
            CharacterSortModel m) {
        super(ctx);
        activity = act;
        model = m;
    }

    @Override
    public void onSuccess(Void response) {
        AccountManager.getFriendManager(activity).remove(
                model.getUsername());
        EMChatManager.getInstance().clearConversation(
                model.getUsername());
        activity.indexer.removeItem(model);
        activity.indexer.notifyDataSetChanged();
        activity.adapter.removeUser(model);
        activity.adapter.notifyDataSetChanged();

        // The empty check uses the friend manager's follow count, not either adapter's count.
        if (AccountManager.getFriendManager(activity).getFollowCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        activity.request = null;
    }

    @Override
    public boolean isCanceled() {
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }
}
