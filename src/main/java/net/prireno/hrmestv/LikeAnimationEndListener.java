/*
 * Runs when the like animation finishes and applies the server's like response to the row and post
 * through the adapter's updateLikeState, using the views LikeRequestCallback captured.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.view.AnimationEndCallback;

class LikeAnimationEndListener implements AnimationEndCallback {
    final LikeRequestCallback request;
    final UgcLikeResponse response;

    LikeAnimationEndListener(LikeRequestCallback request, UgcLikeResponse ugcLikeResponse) {
        this.request = request;
        this.response = ugcLikeResponse;
    }

    @Override
    public void onFinished() {
        this.request.adapter.updateLikeState(this.request.liked, this.request.itemView, this.request.likeCountView, this.request.post, this.response);
    }
}
