/*
 * Fills in the competitor side of a duel detail screen once a user-info request succeeds. The
 * avatar is loaded into the given image view, and the avatar and nickname from the response are
 * stored in the activity's competitor fields before the nickname is shown.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UserInfoResponse;
import net.prireno.hrmestv.network.ToastCallback;
import net.prireno.hrmestv.view.RoundQiniuNetworkImageView;

class DuelCompetitorInfoCallback extends ToastCallback<UserInfoResponse> {
  final DuelDetailActivity activity;
  final RoundQiniuNetworkImageView avatarView;
  final TextView nameView;

  DuelCompetitorInfoCallback(DuelDetailActivity activity, Context context, RoundQiniuNetworkImageView avatarView,
      TextView nameView) {
    super(context);
    this.activity = activity;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  @Override
  public void onSuccess(UserInfoResponse response) {
    // The image is keyed by the competitor's username taken from the activity's current instance,
    // not from the response, so activity.instance must be set by the time the reply arrives.
    AccountManager.getInstance(this.activity).loadProfileImage(activity.instance.getCompetitor().getUsername(),
        response.getProfileImage(), this.avatarView);
    activity.competitorAvatar = response.getProfileImage();
    activity.competitorNickname = response.getNick();
    this.nameView.setText(activity.competitorNickname);
  }
}
