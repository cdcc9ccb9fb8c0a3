/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served as a plain jar; no Weibo app or
 * server exists here). TextObject: the text of a Weibo share. Written from the app's callers
 * (ShareChooserDialog).
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
