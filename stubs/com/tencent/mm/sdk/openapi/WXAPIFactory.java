/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). WXAPIFactory hands out the IWXAPI. The stand-in plays an installed WeChat whose
 * user always agrees: a sign-in request (SendAuth.Req) is answered the way WeChat answers, by
 * opening the app's <package>.wxapi.WXEntryActivity with the answer in the intent (state echoed,
 * code "wx-test-code" for the fixed test user); that activity hands its intent to handleIntent,
 * which calls IWXAPIEventHandler.onResp. A share (SendMessageToWX.Req) is logged and reported
 * sent. Written from the app's callers.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {

    static final String TAG = "WeChatStandIn";
    /** Authorization code the stand-in hands out for its test user. */
    static final String TEST_CODE = "wx-test-code";

    private static final String EXTRA_TYPE = "wxapi_resp_type";
    private static final String EXTRA_STATE = "wxapi_resp_state";
    private static final String EXTRA_CODE = "wxapi_resp_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;
        private boolean registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean registerApp(String id) {
            registered = id != null && id.equals(appId);
            return registered;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!registered) {
                Log.w(TAG, "sendReq before registerApp(" + appId + ")");
                return false;
            }
            if (req instanceof SendAuth.Req) {
                answerSignIn((SendAuth.Req) req);
                return true;
            }
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                Log.i(TAG, "shared to " + (share.scene == SendMessageToWX.Req.WXSceneTimeline
                        ? "timeline" : "chat") + ": " + share.message.title + " "
                        + share.message.mediaObject.webpageUrl + " (transaction " + share.transaction + ")");
                return true;
            }
            return false;
        }

        private void answerSignIn(SendAuth.Req req) {
            String pkg = context.getPackageName();
            Intent answer = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_STATE, req.state)
                    .putExtra(EXTRA_CODE, TEST_CODE);
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (context.getPackageManager().resolveActivity(answer, 0) == null) {
                Log.w(TAG, "sign-in answer not delivered: " + pkg + ".wxapi.WXEntryActivity is missing");
                return;
            }
            try {
                context.startActivity(answer);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "sign-in answer not delivered", e);
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 1) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.state = intent.getStringExtra(EXTRA_STATE);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            handler.onResp(resp);
            return true;
        }
    }
}
