/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served as a plain jar; no WeChat app
 * exists here). WXWebpageObject: a web page link to share. Written from the app's callers
 * (ShareChooserDialog).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
