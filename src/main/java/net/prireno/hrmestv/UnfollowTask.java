/*
 * Completes an unfollow started by UnfollowClickListener, reading the activity, follow and row
 * views from that listener. Success removes the user from the friend manager, clears the chat with
 * them, deselects the follow button and hides the badge with GONE. onFinish clears the activity's
 * request, and isCanceled opens the login dialog and returns true.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class UnfollowTask extends CancelableToastRequest<Void> {
    final UnfollowClickListener click;

    UnfollowTask(UnfollowClickListener c, Context ctx) {
        super(ctx);

        click = c;
    }

    @Override
    public void onSuccess(Void response) {
        AccountManager.getFriendManager(click.activity).remove(
                click.follow.getUsername());
        click.activity.clearChatWith(click.follow.getUsername());
        click.button.setSelected(false);
        click.badge.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        click.activity.request = null;
    }

    @Override
    public boolean isCanceled() {
        AccountManager.showLoginDialog(click.activity, 0, true);
        return true;
    }
}
