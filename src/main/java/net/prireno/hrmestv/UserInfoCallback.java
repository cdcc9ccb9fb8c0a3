/*
 * Fills the profile fragment with fetched user info. The follow counts go straight into the
 * TextViews, while the total score is stored in the session and shown from there in onFinish.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;
import net.prireno.hrmestv.model.net.UserInfoResponse;
import net.prireno.hrmestv.account.AccountManager;

class UserInfoCallback extends CancelableToastRequest<UserInfoResponse> {
    final ProfileFragment profileFragment;

    UserInfoCallback(ProfileFragment profileFragment, Context applicationContext) {
        super(applicationContext);
        this.profileFragment = profileFragment;
    }

    /**
     * Errors are ignored and leave the counts as they were.
     */
    @Override
    public void onError(ApiError error) {

    }

    @Override
    public void onSuccess(UserInfoResponse userInfoResponse) {
        profileFragment.followingCountView
                .setText(String.valueOf(userInfoResponse.getFollowingCount()));
        profileFragment.followedCountView.setText(
                String.valueOf(userInfoResponse.getFollowedCount()));

        // onFinish reads the total back from the session, so after a failed request the last
        // stored score is still shown.
        AccountManager.getUserSession(profileFragment.getActivity())
                .setTotalScore(userInfoResponse.getScore().getTotal());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        profileFragment.pointsView.setText(String
                .valueOf(profileFragment.userManager.getUserSession().getTotalScore()));
    }

    /**
     * The host activity must implement ReadyListener, or this cast throws ClassCastException. The
     * method asks for login and always reports the request as canceled.
     */
    @Override
    public boolean isCanceled() {
        ((ReadyListener) profileFragment.getActivity())
                .onLoginRequired();
        return true;
    }
}
