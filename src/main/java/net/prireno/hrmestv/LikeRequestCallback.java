/*
 * Handles the result of a like or unlike request started by UgcPostAdapter. On success it plays
 * the like button's animation, and when the animation ends the server response goes to the
 * adapter's updateLikeState with the views and post captured here. onFinish frees the adapter to
 * send its next like request.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;
import net.prireno.hrmestv.view.LikeButton;

class LikeRequestCallback extends CancelableToastRequest<UgcLikeResponse> {
    final UgcPostAdapter adapter;
    final boolean liked;
    final View itemView;
    final TextView likeCountView;
    final UgcResponse post;

    LikeRequestCallback(UgcPostAdapter adapter, Context context, boolean z, View view, TextView textView, UgcResponse ugcResponse) {
        super(context);
        this.adapter = adapter;
        this.liked = z;
        this.itemView = view;
        this.likeCountView = textView;
        this.post = ugcResponse;
    }

    @Override
    public void onSuccess(UgcLikeResponse ugcLikeResponse) {
        // liked picks the animation: animateLike after a like, animateUnlike after an unlike.
        if (this.liked) {
            ((LikeButton) this.itemView.findViewById(R.id.button_like)).animateLike(new LikeAnimationEndListener(this, ugcLikeResponse));
        } else {
            ((LikeButton) this.itemView.findViewById(R.id.button_like)).animateUnlike(new UnlikeAnimationEndListener(this, ugcLikeResponse));
        }
    }

    @Override
    public void onFinish() {
        this.adapter.pendingRequest = null;
    }

    @Override
    public boolean isCanceled() {
        // Each call opens the login dialog on the adapter's context, which must be an Activity for
        // the cast, and reports the request as canceled.
        AccountManager.showLoginDialog((Activity) this.adapter.context, 2, true);
        return true;
    }
}
