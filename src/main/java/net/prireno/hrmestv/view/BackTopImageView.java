/*
 * Image view that slides up into view from the bottom of its parent and slides back down again.
 * Both show and hide do nothing while an earlier animation is still running or when the view is
 * already in the requested state. This keeps repeated calls from restarting or stacking
 * animations.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class BackTopImageView extends ImageView {

    public BackTopImageView(Context context) {
        this(context, null);
    }

    public BackTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show() {
        if ((getAnimation() == null || getAnimation().hasEnded()) && getVisibility()!=View.VISIBLE) {
            // Made visible before the animation starts, so the view is drawn while it slides in.
            setVisibility(View.VISIBLE);
            // The start offset is the parent height minus this view's top. With a parent height of
            // 1200 and a top of 1000, the view starts 200 pixels lower, with its top at the
            // parent's bottom edge, and moves up to its place.
            TranslateAnimation animation = new TranslateAnimation(0, 0, ((View) getParent()).getHeight() - getTop(), 0);
            animation.setDuration(800);
            animation.setInterpolator(new BounceInterpolator());
            startAnimation(animation);
        }
    }

    public void hide() {
        if ((getAnimation() == null || getAnimation().hasEnded()) && getVisibility() == View.VISIBLE) {
            // Moves from the current place down by the same offset show starts from. Visibility is
            // not changed here; this view is handed to HideAnimationListener instead.
            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, ((View) getParent()).getHeight() - getTop());
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new HideAnimationListener(this));
            startAnimation(animation);
        }
    }

}
