/*
 * Animation-end callback that passes the like request's flag, views and server response to the
 * activity's updateLikeState. LikeUgcCallback hands it to animateUnlike.
 */
package net.prireno.hrmestv;

import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.view.AnimationEndCallback;

class LikeClickAction implements AnimationEndCallback {
    final LikeUgcCallback parent;
    final UgcLikeResponse response;

    LikeClickAction(LikeUgcCallback parent, UgcLikeResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onFinished() {
        this.parent.activity.updateLikeState(this.parent.isLike, this.parent.likeView, this.parent.countView, this.response);
    }
}
