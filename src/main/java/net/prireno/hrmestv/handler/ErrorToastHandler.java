/*
 * Shows a toast for a failed request posted to this handler. The message's obj must be a Throwable
 * whose message text is a JSON object with "status" and "detail" fields, and the status picks one
 * of several string resources. Nothing is shown unless arg2 is not -1, arg1 is 2, the status is
 * positive and the detail is non-empty. Any exception while reading the message ends handling
 * without a toast.
 */
package net.prireno.hrmestv.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import net.prireno.hrmestv.R;

public class ErrorToastHandler extends Handler {

    private final Context context;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one, such as the main thread.
     */
    public ErrorToastHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 is read into what and arg2 into arg1; only what == 2 leads to a toast.
        final int what=msg.arg1;
        final int arg1 = msg.arg2;
        final Object obj = msg.obj;

        if (arg1 != -1) {
            try {
                // An obj that is not a Throwable, or a message that is not valid JSON, throws here
                // and is caught below.
                Throwable e = (Throwable) obj;
                e.printStackTrace();
                final JSONObject object = new JSONObject(e.getMessage());
                final String details = object.optString("detail");
                // optInt returns 0 when "status" is missing, which fails the positive check below.
                final int errorCode = object.optInt("status");
                Log.d("APP_DEBUG", " check code error:" + errorCode);
                if (errorCode > 0 && !TextUtils.isEmpty(details) && what == 2) {
                    switch (errorCode) {
                        case 461:
                            Toast.makeText(context,
                                    context.getString(R.string.mobile_exist_signup), Toast.LENGTH_LONG)
                                    .show();
                            break;
                        case 462:
                        // These six codes share one message.
                        case 463:
                        case 464:
                        case 465:
                        case 477:
                        case 478:
                            Toast.makeText(
                                    context,
                                    context.getString(R.string.msg_weixin_code_exception),
                                    Toast.LENGTH_LONG).show();
                            break;
                        case 457:
                        case 603:
                            Toast.makeText(context,
                                    context.getString(R.string.msg_signup_community_first),
                                    Toast.LENGTH_LONG).show();
                            break;

                        case 472:
                            Toast.makeText(context,
                                    context.getString(R.string.mobile_code_error), Toast.LENGTH_LONG)
                                    .show();
                            break;
                        // Any code without its own case gets the generic error_ordinary toast.
                        default:
                            Toast.makeText(context,context.getString(R.string.error_ordinary),Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
