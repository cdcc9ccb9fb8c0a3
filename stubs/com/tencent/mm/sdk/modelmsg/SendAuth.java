/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). SendAuth: the sign-in request (scope, state) and its answer (the echoed
 * state and an authorization code the app's backend exchanges for the user). Written from the
 * app's callers (account/WeChatLogin).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String state;
        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
