/*
 * A heart ImageView whose image is a red ClipDrawable cut from the bottom, so the drawable's level
 * sets how full the heart looks. setSelected sets the level at once, to full or empty. animateLike
 * and animateUnlike run the level over 300 ms alongside a view animation. animateLike hands the
 * callback to the level animator's listener, and animateUnlike hands it to the shrink animation's
 * listener.
 */
package net.prireno.hrmestv.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import net.prireno.hrmestv.R;

/**
 * The like heart. Liking fills it from the bottom (fillDrawable's level) with a bounce; unliking
 * empties it with a shrink. The callback runs when the animation ends.
 */
public class LikeButton extends ImageView {

    Drawable fillDrawable;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clip levels run from 0 to 10000: 0 shows none of the red, and 10000 shows all of it,
        // growing upward from the bottom.
        fillDrawable = new ClipDrawable(new ColorDrawable(Color.RED), Gravity.BOTTOM, ClipDrawable.VERTICAL);
        fillDrawable.setLevel(isSelected() ? 10000 : 0);
        setImageDrawable(fillDrawable);
    }

    public void animateLike(AnimationEndCallback callback) {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.like_circle));
        ValueAnimator anim = ValueAnimator.ofInt(0, 10000);
        anim.setDuration(300);
        anim.addUpdateListener(new LikeLevelUpdateListener(this));
        anim.addListener(new LikeAnimatorListener(this, callback));
        anim.start();
    }

    public void animateUnlike(AnimationEndCallback callback) {
        ValueAnimator anim = ValueAnimator.ofInt(10000, 0);
        anim.setDuration(300);
        anim.addUpdateListener(new LikeLevelAnimatorListener(this));
        anim.start();
        Animation shrink = AnimationUtils.loadAnimation(getContext(), R.anim.unlike_shrink);
        shrink.setAnimationListener(new LikeAnimationListener(this, callback));
        startAnimation(shrink);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // fillDrawable is still null while the superclass constructor runs, so a call from there
        // only sets the state. The constructor sets the level afterwards.
        if (fillDrawable != null) fillDrawable.setLevel(selected ? 10000 : 0);
    }
}
