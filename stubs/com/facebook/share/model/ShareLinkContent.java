/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). ShareLinkContent: a link to share. Its Builder's shortened names, from the
 * app's calls: b(String) title, b(Uri) image, a(String) description, a(Uri) link, a() build.
 * Written from the app's callers (ShareChooserDialog).
 */
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public final String contentTitle;
    public final String contentDescription;
    public final Uri contentUrl;
    public final Uri imageUrl;

    private ShareLinkContent(Builder builder) {
        contentTitle = builder.contentTitle;
        contentDescription = builder.contentDescription;
        contentUrl = builder.contentUrl;
        imageUrl = builder.imageUrl;
    }

    public static final class Builder {
        String contentTitle;
        String contentDescription;
        Uri contentUrl;
        Uri imageUrl;

        public Builder b(String title) {
            contentTitle = title;
            return this;
        }

        public Builder b(Uri image) {
            imageUrl = image;
            return this;
        }

        public Builder a(String description) {
            contentDescription = description;
            return this;
        }

        public Builder a(Uri link) {
            contentUrl = link;
            return this;
        }

        public ShareLinkContent a() {
            return new ShareLinkContent(this);
        }
    }
}
