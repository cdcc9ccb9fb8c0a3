/*
 * Handles the server reply to a bind-mobile request made from PhoneNumVerifyActivity. On success
 * it opens another PhoneNumVerifyActivity with usedType 3 and waits for its result. On error it
 * shows the error's message string as a long toast. When the request finishes it clears the
 * activity's pendingRequest.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class BindMobileCallback extends ToastCallback<Void> {

    final PhoneNumVerifyActivity activity;

    BindMobileCallback(PhoneNumVerifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void response) {
        Intent intent = new Intent(activity, PhoneNumVerifyActivity.class);
        intent.putExtra("usedType", 3);
        // All registered SMS SDK event handlers are dropped before the next screen starts.
        SMSSDK.unregisterAllEventHandler();
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void onError(ApiError error) {
        Toast.makeText(activity, activity.getString(error.getMessageResId()),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        Log.d("PRIRENO_DEBUG", "bindMobile cleanup ");
        activity.pendingRequest = null;
    }
}
