/*
 * Mirror of DuelCompetitorInfoCallback for the creator side. A successful user-info reply loads
 * the creator's avatar into the given view, stores the avatar and nickname in the activity's
 * creator fields and shows the nickname.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UserInfoResponse;
import net.prireno.hrmestv.network.ToastCallback;
import net.prireno.hrmestv.view.RoundQiniuNetworkImageView;

class DuelCreatorInfoCallback extends ToastCallback<UserInfoResponse> {
  final DuelDetailActivity activity;
  final RoundQiniuNetworkImageView avatarView;
  final TextView nameView;

  DuelCreatorInfoCallback(DuelDetailActivity activity, Context context, RoundQiniuNetworkImageView avatarView,
      TextView nameView) {
    super(context);
    this.activity = activity;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  @Override
  public void onSuccess(UserInfoResponse response) {
    // The image is keyed by the creator's username read from activity.instance, so that instance
    // must already be set when the reply arrives.
    AccountManager.getInstance(this.activity).loadProfileImage(activity.instance.getCreator().getUsername(),
        response.getProfileImage(), this.avatarView);
    activity.creatorAvatar = response.getProfileImage();
    activity.creatorNickname = response.getNick();
    this.nameView.setText(activity.creatorNickname);
  }
}
