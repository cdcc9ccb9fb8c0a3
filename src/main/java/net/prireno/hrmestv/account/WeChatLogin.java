/*
 * Starts a WeChat OAuth request and checks the reply before passing on the authorization code.
 * login() checks that WeChat is installed and supports the API, registers the app, and sends a
 * SendAuth request tagged with a fresh random state. The host hands the reply intent to
 * handleResponse, which dispatches it to onReq or onResp. Only a reply that is an authorization,
 * carries the matching state and reports ERR_OK reaches onCodeReceived; anything else goes to
 * onFailed.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

public class WeChatLogin implements IWXAPIEventHandler {
    private Activity activity;
    private WeChatLoginListener callback;
    private String state;

    public WeChatLogin(Activity activity, WeChatLoginListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void login() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // The installed check comes first, so onUnavailable(true) fires only when WeChat is
        // present but lacks API support.
        if (!api.isWXAppInstalled()) {
            callback.onUnavailable(false);
            return;
        }

        if (!api.isWXAppSupportAPI()) {
            callback.onUnavailable(true);
            return;
        }

        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = "snsapi_userinfo";
        // Each login() call replaces the state, so a reply to an earlier request no longer matches
        // in onResp.
        state = UUID.randomUUID().toString();
        authReq.state = state;
        boolean req = api.sendReq(authReq);
        Log.d("XXX", "authReq sent with state " + state + ", return " + req);
    }

    public void handleResponse(Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(intent, this)) {
            callback.onFailed();
        }
    }

    /**
     * see {@link com.tencent.mm.sdk.openapi.IWXAPIEventHandler}
     */
    @Override
    public void onReq(BaseReq req) {
        // Requests initiated from WeChat are not part of this flow and are treated as failures.
        callback.onFailed();
    }

    /**
     * see {@link com.tencent.mm.sdk.openapi.IWXAPIEventHandler}
     */
    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses (type 1) are expected
        if (resp.getType() != 1) {
            callback.onFailed();
            return;
        }

        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        // state is set only by login(); an instance on which login() never ran rejects the response.
        if (state == null || !state.equals(authResp.state)) {
            callback.onFailed();
            return;
        }

        if (authResp.errCode != BaseResp.ErrCode.ERR_OK) {
            callback.onFailed();
            return;
        }

        callback.onCodeReceived(authResp.code);
    }
}
