/*
 * Receives the outcome of a Facebook share started by ShareChooserDialog; success, cancel and
 * error are all accepted with no action, so the outcome is not shown to the user.
 */
package net.prireno.hrmestv;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    final ShareChooserDialog dialog;

    FacebookShareCallback(ShareChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Sharer.Result result) {}

    @Override
    public void onCancel() {}

    @Override
    public void onError(FacebookException error) {}
}
