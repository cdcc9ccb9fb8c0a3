/*
 * Waits for the tag list's first layout pass, unregisters itself so the work runs only once, then
 * has the tag adapter load its tags.
 */
package net.prireno.hrmestv;

import android.os.Build;
import android.view.ViewTreeObserver;

class AddTagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UgcAddTagActivity activity;

    AddTagLayoutListener(UgcAddTagActivity ugcAddTagActivity) {
        this.activity = ugcAddTagActivity;
    }

    @Override
    public void onGlobalLayout() {
        // API 16 renamed the removal method, so older releases must use
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            this.activity.tagList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.activity.tagList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.activity.tagAdapter.loadTags();
    }
}
