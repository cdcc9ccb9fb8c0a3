package net.prireno.hrmestv;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the duel lists: a row is removed after it fades out (RemoveItemAnimationListener does the
 * removal). A row that is not shown is removed at once.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    boolean animating;

    public void setRemoving(boolean removing) {
        this.animating = removing;
    }

    protected void removeItem(List items, View view, int position, ListRefreshListener listener) {
        RemoveItemAnimationListener animationListener = new RemoveItemAnimationListener(this, items, position, listener);
        if (view == null) {
            animationListener.onAnimationEnd(null);
            return;
        }
        this.animating = true;
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }
}
