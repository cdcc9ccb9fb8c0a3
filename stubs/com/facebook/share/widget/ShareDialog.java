/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). ShareDialog: shares a link with show(content).
 * The stand-in plays a Facebook that posts what it is given: the share is logged and the
 * registered callback gets onSuccess with a new post id on the main thread (onError for content
 * without a link). Written from the app's callers (ShareChooserDialog, FacebookShareCallback).
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(final ShareLinkContent content) {
        final FacebookCallback<Sharer.Result> target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (content == null || content.contentUrl == null) {
                    Log.w("FacebookStandIn", "share refused: no link");
                    if (target != null) {
                        target.onError(new FacebookException("Link share needs a link"));
                    }
                    return;
                }
                String postId = "post-" + System.currentTimeMillis();
                Log.i("FacebookStandIn", "shared " + content.contentUrl + " \"" + content.contentTitle
                        + "\": " + content.contentDescription + " as " + postId);
                if (target != null) {
                    target.onSuccess(new Sharer.Result(postId));
                }
            }
        });
    }
}
