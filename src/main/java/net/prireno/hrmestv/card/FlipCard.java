/*
 * Base for cards that turn over: the content is a FrameLayout holding a front view at index 0 and
 * a back view at index 1, both built by subclasses. startFlip runs a 700 ms animator from 0 to
 * -180 degrees whose update listener swaps front for back halfway and whose end listener calls
 * onFlipEnd. The running animator is kept in the frame's tag so a later rebind of the same
 * recycled frame can cancel it and reset the rotation.
 */
package net.prireno.hrmestv.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import net.prireno.hrmestv.model.Info;

public abstract class FlipCard extends AbstractItemView {

    protected View back;
    protected View front;
    protected FrameLayout container2;

    public FlipCard(Info info, String actionName) {
        super(info, actionName);
    }

    protected abstract View createFront(Context context, View convertView, ViewGroup parent);

    protected abstract View createBack(Context context, View convertView, ViewGroup parent);

    @Override
    protected View inflateContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            // A fresh frame has no children, so front and back start null and the subclasses
            // inflate new ones.
            container2 = new FrameLayout(parent.getContext());
            container2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            front = null;
            back = null;
        } else {
            container2 = (FrameLayout) view;
            // Recycled frames keep the child order set below: front first, back second.
            front = container2.getChildAt(0);
            back = container2.getChildAt(1);
            if (container2.getTag() != null) {
                ((Animator) container2.getTag()).cancel();
                container.setRotationY(0.0f);
                container2.setTag(null);
            }
        }

        front = createFront(context, front, container2);
        back = createBack(context, back, container2);

        // Children are added only to a new frame; a recycled frame already holds the refilled
        // views.
        if (view == null) {
            container2.addView(front);
            container2.addView(back);
        }
        return container2;
    }

    /**
     * Called once when the flip passes -90 degrees, right after the back is made visible.
     */
    protected void onFlipMidway() {
    }

    protected void onFlipEnd() {
    }

    protected void startFlip() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, -180f);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new FlipUpdateListener(this));
        animator.addListener(new FlipEndListener(this));
        container2.setTag(animator);
        animator.start();
    }
}
