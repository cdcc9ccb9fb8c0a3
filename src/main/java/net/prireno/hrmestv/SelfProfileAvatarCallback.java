/*
 * Callback for an avatar update from SelfProfileActivity. On success it reloads the avatar into
 * the activity's image view, using the session username and a null image key. On finish it clears
 * profileRequest. isCanceled opens the login dialog with code 3 and returns true unconditionally.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class SelfProfileAvatarCallback extends CancelableToastRequest<Void> {
    final SelfProfileActivity activity;


    SelfProfileAvatarCallback(SelfProfileActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void ugcsResponse) {
        activity.accountManager.loadProfileImage(activity.accountManager
                .getUserSession().getUsername(), null, activity.avatarImageView);
    }

    @Override
    public void onFinish() {
        activity.profileRequest = null;
    }

    @Override
    public boolean isCanceled() {
        AccountManager.showLoginDialog(activity,
                3,
                true);
        return true;
    }
}
