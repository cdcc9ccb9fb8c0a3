/*
 * Finishes a nickname change for ModifyNickActivity. On success it shows a toast, returns the
 * typed nick under "nick" with RESULT_OK and closes the activity. On finish it clears the
 * activity's request handle. isCanceled opens the login dialog and always returns true.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ModifyNickTask extends CancelableToastRequest<Void> {
    
    final ModifyNickActivity activity;

    ModifyNickTask(ModifyNickActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.requestHandle = null;
    }

    @Override
    public void onSuccess(Void res) {
    	Toast.makeText(activity, activity.getString(R.string.modify_nick_request_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The nick is read from the input field when the reply arrives.
        intent.putExtra("nick", activity.nickInput.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
    
    @Override
	public boolean isCanceled() {
		AccountManager.showLoginDialog(activity, 1, true);
		return true;
	}

}
