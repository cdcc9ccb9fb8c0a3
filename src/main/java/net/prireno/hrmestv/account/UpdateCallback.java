/*
 * Carries the changed profile fields of one updateUserInfo call. After the server accepts them it
 * writes them into userSession and then reports success to the caller with null, while other calls
 * pass straight through.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

class UpdateCallback implements CancelableCallback<Void> {
    final AccountManager accountManager;
    final String birthday;
    /**
     * Boxed, so that null can mean the gender was not sent.
     */
    final Integer gender;
    final String signature;
    final String nick;
    final CancelableCallback callback;


    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onSuccess(Void response) {
        // Receives the filtered values from updateUserInfo, where null marks a field that was left
        // out of the request.
        accountManager.userSession.updateProfile(birthday, gender, signature, nick);
        callback.onSuccess((Object) null);
    }

    @Override
    public void onError(ApiError apiError) {
        callback.onError(apiError);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public boolean isCanceled() {
        return callback.isCanceled();
    }

    UpdateCallback(AccountManager accountManager, String birthday, Integer gender, String signature, String nick, CancelableCallback callback) {
        this.accountManager = accountManager;
        this.birthday = birthday;
        this.gender = gender;
        this.signature = signature;
        this.nick = nick;
        this.callback = callback;
    }
}
