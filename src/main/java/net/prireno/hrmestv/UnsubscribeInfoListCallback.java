/*
 * Callback for leaving an episode's info list, which InfoListFragment.onStop sends. It only logs
 * each stage, and onError also passes the error on to ToastCallback's own handling.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;

import java.util.List;

import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class UnsubscribeInfoListCallback extends ToastCallback<List<Info>> {
    final InfoListFragment fragment;

    UnsubscribeInfoListCallback(final InfoListFragment fragment, Context c) {
        super(c);
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("PRIRENO_DEBUG", "unSubscribeInfoList onCancel()");
    }

    @Override
    public void onSuccess(List<Info> response) {
        // The response is not used, so a successful call only logs.
        Log.d("PRIRENO_DEBUG", "unSubscribeInfoList onSuccess response=" + response);

    }

    @Override
    public void onError(ApiError errorPrompt) {
        Log.d("PRIRENO_DEBUG", "unSubscribeInfoList errorPrompt.getMessageId()=" + errorPrompt.getMessageResId());
        super.onError(errorPrompt);
    }

    @Override
    public void onFinish() {
        Log.d("PRIRENO_DEBUG", "unSubscribeInfoList cleanup()");
    }
}
