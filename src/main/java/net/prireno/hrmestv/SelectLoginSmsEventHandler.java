/*
 * Forwards each event from the SMS SDK, after logging it, to the given Handler as a Message. The
 * handling then runs on that Handler's thread rather than inside the SDK callback.
 */
package net.prireno.hrmestv;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.smssdk.EventHandler;

class SelectLoginSmsEventHandler extends EventHandler
{
    final SelectLoginActivity activity;
    final Handler handler;

    SelectLoginSmsEventHandler(SelectLoginActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void afterEvent(int event, int result, Object data)
    {
        Log.d("PRIRENO_DEBUG", "SelectLoginActivity afterEvent event="+event + " result="+
                result+" data="+data);

        //将SMSSDK回传进来的事件通过handler传递出去处理。
        Message msg = new Message();
        // The event code goes in arg1, the result code in arg2 and the payload in obj; what is
        // left at 0.
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        handler.sendMessage(msg);
    }
}
