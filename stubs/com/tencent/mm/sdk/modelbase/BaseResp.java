/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). BaseResp: WeChat's answer to a request, handed to IWXAPIEventHandler.onResp.
 * Written from the app's callers.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** Result codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
    }

    /** ErrCode.ERR_OK, or why the request failed (e.g. the user cancelled). */
    public int errCode;

    /** The kind of the request answered: 1 sign-in (SendAuth). */
    public abstract int getType();
}
