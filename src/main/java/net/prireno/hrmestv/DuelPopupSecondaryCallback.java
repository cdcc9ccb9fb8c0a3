/*
 * Handles the reply to the popup's duel creation. Success switches the activity to its completed
 * state, and onFinish clears the activity's createDuelCall reference and hides its progress bar.
 * It differs from DuelPopupCallback only in that field.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class DuelPopupSecondaryCallback implements ResponseListener<InstanceResponse> {
  final DuelPopupActivity activity;

  DuelPopupSecondaryCallback(DuelPopupActivity host) {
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
    activity.createDuelCall = null;
    activity.progressBar.setVisibility(View.GONE);
  }
}
