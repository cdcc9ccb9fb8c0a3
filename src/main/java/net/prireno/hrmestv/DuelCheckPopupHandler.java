/*
 * Closes a duel-check popup when message 0 arrives. The popup's instance JSON is gzip-compressed
 * into the "instance" extra, the result is set to RESULT_OK and the activity finishes.
 * DuelHistoryListAdapter.removeData later reads that extra back.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import net.prireno.hrmestv.util.GzipUtils;

class DuelCheckPopupHandler extends Handler {
  final DuelCheckPopupActivity activity;

  DuelCheckPopupHandler(DuelCheckPopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 0) {
      Intent intent = new Intent();
      try {
        // If compression fails, only a log line is written, and the OK result below is still sent,
        // just without the extra.
        intent.putExtra("instance", GzipUtils.gzipCompress(activity.instanceJson));
      } catch (IOException e) {
        Log.e("PRIRENO_DEBUG", "DuelCheckPopUpActivity finish exception");
      }
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}
