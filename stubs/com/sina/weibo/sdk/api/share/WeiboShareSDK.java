/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). WeiboShareSDK hands out the share API. The stand-in plays a Weibo that posts
 * whatever it is sent: once registerApp() has run, sendRequest logs the text and image size and
 * reports the share sent (true); a request with no text and no image is refused (false). Written
 * from the app's callers (ShareChooserDialog).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = appKey != null;
                return registered;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                WeiboMultiMessage message = request == null ? null : request.multiMessage;
                if (!registered || message == null
                        || (message.textObject == null && message.imageObject == null)) {
                    Log.w("WeiboStandIn", "share refused");
                    return false;
                }
                String text = message.textObject == null ? "" : message.textObject.text;
                String image = message.imageObject == null || message.imageObject.image == null ? "no image"
                        : message.imageObject.image.getWidth() + "x" + message.imageObject.image.getHeight();
                Log.i("WeiboStandIn", "shared: " + text + " (" + image + ", transaction "
                        + request.transaction + ")");
                return true;
            }
        };
    }
}
