/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). WeiboMultiMessage: a Weibo share with its text and image. Written from the
 * app's callers (ShareChooserDialog).
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
