/*
 * Handles the reply to the popup's duel-state change. Success switches the activity to its
 * completed state, and onFinish clears the activity's changeDuelStateCall reference and hides its
 * progress bar. It differs from DuelPopupSecondaryCallback only in the field it clears.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class DuelPopupCallback implements ResponseListener<InstanceResponse> {
  final DuelPopupActivity activity;

  DuelPopupCallback(DuelPopupActivity host) {
    this.activity = host;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onError(ApiError error) {
    // Errors go to the activity's handleResponseError.
    this.activity.handleResponseError(error);
  }

  @Override
  public void onSuccess(InstanceResponse response) {
    activity.showCompletedState();
  }

  @Override
  public void onFinish() {
    activity.changeDuelStateCall = null;
    activity.progressBar.setVisibility(View.GONE);
  }
}
