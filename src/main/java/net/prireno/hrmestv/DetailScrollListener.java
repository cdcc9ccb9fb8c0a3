package net.prireno.hrmestv;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DetailScrollListener extends GestureDetector.SimpleOnGestureListener {
    final UgcEditDetailActivity activity;

    DetailScrollListener(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    // Drags the text over the image, keeping at least 60px of overlap; the view moves on every fifth scroll event.
    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        float left = this.activity.gifImageView.getX();
        float top = this.activity.gifImageView.getY();
        float right = left + this.activity.gifImageView.getWidth();
        float bottom = top + this.activity.gifImageView.getHeight();
        this.activity.scrollCount++;
        // distanceX/Y is the previous position minus the current one, so subtracting it moves the
        // offset with the finger.
        this.activity.touchX -= distanceX;
        this.activity.touchY -= distanceY;
        // Example: an image spanning x=0..500 and text 200 wide at x=100 keep the offset within
        // [-240, 340]. That leaves the text's left edge between -140 and 440, always overlapping
        // the image by at least 60 px.
        this.activity.touchX = this.activity.clamp(left - this.activity.editText.getWidth() - this.activity.editText.getX() + 60.0F, right - this.activity.editText.getX() - 60.0F, this.activity.touchX);
        this.activity.touchY = this.activity.clamp(top - this.activity.editText.getHeight() - this.activity.editText.getY() + 60.0F, bottom - this.activity.editText.getY() - 60.0F, this.activity.touchY);
        // The offset is added to the position on each fifth event and is then reset.
        if (this.activity.scrollCount % 5 == 0) {
            this.activity.editText.setX(this.activity.editText.getX() + this.activity.touchX);
            this.activity.editText.setY(this.activity.editText.getY() + this.activity.touchY);
            this.activity.touchX = 0.0F;
            this.activity.touchY = 0.0F;
        }
        return true;
    }
}
