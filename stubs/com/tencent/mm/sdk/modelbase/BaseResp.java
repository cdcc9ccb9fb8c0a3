/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). BaseResp: WeChat's answer to a request, handed to IWXAPIEventHandler.onResp.
 * Written from the app's callers.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** The kind of the request answered: 1 sign-in (SendAuth). */
    public abstract int getType();
}
