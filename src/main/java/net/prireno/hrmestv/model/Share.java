/*
 * Share content for an item: title, content, image and link URL, all required under the strict
 * adapter.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Share {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private String mContent;

    @SerializedName("image")
    private String mImage;

    /**
     * The JSON key linkUrl fills mUrl, which is read back through getUrl.
     */
    @SerializedName("linkUrl")
    private String mUrl;

    public String getContent() {
        return mContent;
    }

    public String getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
