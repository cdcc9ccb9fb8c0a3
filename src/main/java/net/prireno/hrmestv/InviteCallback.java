/*
 * Handles the result of submitting an invitation code from FirstLoginActivity. An error shows a
 * long toast with the error's message resource. Success records the typed name as the session's
 * inviter and opens InviteSuccessPopupActivity, passing the awarded points under the extra
 * addScore and using request code 1. onFinish clears the activity's request field.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.widget.Toast;

import net.prireno.hrmestv.model.InvitationCodeResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class InviteCallback implements
        ResponseListener<InvitationCodeResponse> {
    final FirstLoginActivity activity;

    InviteCallback(FirstLoginActivity act) {
        activity = act;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiError error) {
        Toast.makeText(activity, activity.getString(error.getMessageResId()),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(InvitationCodeResponse response) {
        activity.userManager.getUserSession().setInviteBy(
                activity.nameInput.getText().toString());
        Intent intent = new Intent(activity, InviteSuccessPopupActivity.class);
        intent.putExtra("addScore", response.getPoints());
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onFinish() {
        activity.request = null;
    }
}
