/*
 * Fills a user profile screen from the user info response: score total, following and follower
 * counts, banner, signature text, and gender and birthday on the third tab. onError sets titleView
 * to 0, and onFinish closes the progress popup when it shows.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UserInfoResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class UserProfileInfoCallback extends ToastCallback<UserInfoResponse> {
    final UserProfileActivity activity;

    UserProfileInfoCallback(UserProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResponse userInfoResponse) {
        activity.titleView.setText(String.valueOf(userInfoResponse.getScore().getTotal()));
        activity.followingCountView.setText(String.valueOf(userInfoResponse.getFollowingCount()));
        activity.followerCountView.setText(String.valueOf(userInfoResponse.getFollowedCount()));
        activity.updateLoginState(userInfoResponse.isFollowMe());
        // activity.signature holds the profile banner, not the signature text, which goes to
        // badgeView below.
        activity.signature = userInfoResponse.getProfileBanner();
        AccountManager.getInstance(activity).loadProfileBanner(activity.username, activity.signature, activity.avatarView);
        // A null signature clears badgeView rather than leaving earlier text in it.
        if (userInfoResponse.getSignature() == null) {
            activity.badgeView.setText("");
        } else {
            activity.badgeView.setText(userInfoResponse.getSignature());
        }

        // Gender 1 gives male, 2 female, and any other value the unavailable string; for example,
        // 0 shows unavailable.
        String gender = userInfoResponse.getGender() == 1 ? activity.getString(R.string.male) :
                (userInfoResponse.getGender() == 2 ? activity.getString(R.string.female) :
                activity.getString(R.string.unavailable));
        // With no third tab, gender and birthday are dropped; a null birthday shows the
        // unavailable string.
        if (activity.thirdTab != null) {
            activity.thirdTab.setGender(gender);
            activity.thirdTab.setBirthday(userInfoResponse.getBirthday() == null ?
                    activity.getString(R.string.unavailable) : userInfoResponse.getBirthday());
        }
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        activity.titleView.setText("0");
    }

    @Override
    public void onFinish() {
        if (activity.connectivity.isPopupShowing()) {
            activity.connectivity.dismissProgressPopup();
        }
    }
}
