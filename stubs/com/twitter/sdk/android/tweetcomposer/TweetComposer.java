// Stand-in for the Twitter Kit's tweet composer (com.twitter.sdk.android.tweetcomposer): the kit
// handed to Fabric.with, and a Builder whose show() reports the tweet as sent (in the log), as no
// Twitter app or server is here.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.net.URL;

public class TweetComposer extends Kit {

    public static class Builder {

        private final Context context;
        private String text;
        private URL url;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public void show() {
            Log.i("TweetComposer", "tweet sent: " + text + " " + url + (image != null ? " image " + image : ""));
        }
    }
}
