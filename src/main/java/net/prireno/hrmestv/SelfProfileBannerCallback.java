/*
 * Callback for a banner update from SelfProfileActivity. Success reloads the banner view from the
 * session username with a null banner key, and onFinish clears the activity's profileRequest.
 * isCanceled shows the login dialog with code 3 and always returns true.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class SelfProfileBannerCallback extends CancelableToastRequest<Void> {
    final SelfProfileActivity activity;
    SelfProfileBannerCallback(SelfProfileActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void ugcsResponse) {
        activity.accountManager.loadProfileBanner(activity.accountManager
                .getUserSession().getUsername(), null, activity.bannerImageView);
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
