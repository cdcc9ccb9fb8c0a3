/*
 * Callback for a like or unlike request from the detail web screen. It holds the direction and the
 * views to refresh so that the animation-end actions can read them later.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;
import net.prireno.hrmestv.view.LikeButton;

class LikeUgcCallback extends CancelableToastRequest<UgcLikeResponse> {
    final UgcDetailWebActivity activity;
    /**
     * True for a like and false for an unlike; the value is passed on unchanged to
     * updateLikeState.
     */
    final boolean isLike;
    /**
     * Row view that contains the LikeButton with id button_like.
     */
    final View likeView;
    /**
     * Count label handed to updateLikeState after the animation.
     */
    final TextView countView;

    LikeUgcCallback(UgcDetailWebActivity activity, Context context, boolean isLike, View likeView, TextView countView) {
        super(context);
        this.activity = activity;
        this.isLike = isLike;
        this.likeView = likeView;
        this.countView = countView;
    }

    @Override
    public void onFinish() {
        // Clears the activity's pending like request once the request ends.
        this.activity.likeRequest = null;
    }

    @Override
    public void onSuccess(UgcLikeResponse response) {
        // When isLike is true the like animation plays, otherwise the unlike animation. In both
        // cases the like state and count update only after the animation ends.
        if (this.isLike)
            ((LikeButton)this.likeView.findViewById(R.id.button_like)).animateLike(new UnlikeClickAction(this, response));
        else
            ((LikeButton)this.likeView.findViewById(R.id.button_like)).animateUnlike(new LikeClickAction(this, response));
    }

    @Override
    public boolean isCanceled() {
        // Opens the login dialog and returns true, as the report and delete callbacks also do.
        AccountManager.showLoginDialog(this.activity, 2, true);
        return true;
    }
}
