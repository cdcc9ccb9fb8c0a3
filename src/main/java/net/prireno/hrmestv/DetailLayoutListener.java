/*
 * One-shot layout listener on the edit detail screen that caps the text box at the image's height
 * and centres the scroll view on the image.
 */
package net.prireno.hrmestv;

import android.view.ViewTreeObserver;

class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UgcEditDetailActivity activity;

    DetailLayoutListener(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int height = this.activity.gifImageView.getHeight();
        if (height > 0) {
            if (this.activity.editText != null)
                this.activity.editText.setMaxHeight(height);
            // Example: a 1000px image in a 600px scroll view scrolls to y = 200.
            this.activity.scrollView.scrollTo(0, (height - this.activity.scrollView.getHeight()) / 2);
        }
        // The listener is removed after the first pass even when the height is 0, so it never runs
        // again.
        this.activity.gifImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
