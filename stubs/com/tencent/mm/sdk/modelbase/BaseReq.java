/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). BaseReq: a request the app sends to WeChat through IWXAPI.sendReq.
 * Written from the app's callers.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Caller-chosen id that ties an answer to its request. */
    public String transaction;

    /** The request kind: 1 sign-in (SendAuth), 2 share (SendMessageToWX). */
    public abstract int getType();
}
