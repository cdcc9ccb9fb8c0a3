/*
 * Handles the reply to a duel status check started from MyDuelFragment. It gzips the instance's
 * JSON and opens DuelCheckPopupActivity with it under the "instance" extra, using request code 4,
 * which the fragment's onActivityResult checks for. An error shows a short no-data toast instead.
 * On finish it dismisses the progress popup if it is showing and clears pendingRequest, so
 * checkDuelStatus will accept another tap.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.util.GzipUtils;

class DuelCheckCallback implements ResponseListener<InstanceResponse> {
	
	final MyDuelFragment fragment;
	
	DuelCheckCallback(MyDuelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// empty
	}

	@Override
	public void onError(ApiError error) {
		Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.activity_duel_no_data), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(InstanceResponse res) {
		final com.google.gson.Gson gson = GsonUtils.gson();
		final Intent intent = new Intent(fragment.getActivity(), DuelCheckPopupActivity.class);
		try {
			intent.putExtra("instance", GzipUtils.gzipCompress(gson.toJson(res)));
		} catch (final IOException e) {
			Log.e("PRIRENO_DEBUG", "MyDuelFragment requestCheckDuelStatus compress exception");
		}
		fragment.startActivityForResult(intent, 4);
	}

	@Override
	public void onFinish() {
		if(fragment.pendingRequest.isPopupShowing()) {
			fragment.pendingRequest.dismissPopup();
		}
		fragment.pendingRequest = null;
	}

}
