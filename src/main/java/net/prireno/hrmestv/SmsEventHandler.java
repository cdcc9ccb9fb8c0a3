/*
 * Passes SMS SDK event results to the given Handler, so the activity handles them on that
 * handler's thread instead of the SDK's callback thread. Before-events are only logged.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {
    final Activity activity;
    final Handler handler;
    SmsEventHandler(Activity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
    @Override
    public void afterEvent(int event, int result, Object data) {
        Log.d("PRIRENO_DEBUG", "PhoneNumVerifyActivity afterEvent event=" + event + " result=" + result + " data=" + data);
        // Event code, result code and payload go into arg1, arg2 and obj of one Message for the
        // handler to read.
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        handler.sendMessage(msg);
    }
    @Override
    public void beforeEvent(int event, Object data) {
        super.beforeEvent(event, data);
        Log.d("PRIRENO_DEBUG", "PhoneNumVerifyActivity beforeEvent i=" + event);
    }
}
