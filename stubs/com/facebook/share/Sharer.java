/*
 * Stand-in for the Facebook SDK (com.facebook, not served as a plain jar; no Facebook app or
 * server exists here). Sharer: Result is what a finished share reports (the new post's id). Written
 * from the app's callers (FacebookShareCallback).
 */
package com.facebook.share;

public interface Sharer {

    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
