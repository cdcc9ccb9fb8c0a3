/*
 * Shows a full-screen transparent popup that takes focus while a request runs, and reveals a
 * looping progress animation inside it only after one second. The popup field is both the handle
 * and the flag: while it is set, show only logs, and dismiss clears it so the popup can be shown
 * again.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import net.prireno.hrmestv.R;

public class ProgressPopup {
    PopupWindow popup;
    private Context context;

    public ProgressPopup(Context context) {
        this.context = context;
    }

    public void showProgressPopup(View view) {
        if (popup != null) {
            Log.e("APP_DEBUG", "WebViewRequestPopup.showProgressPopup() should not be called twice.");
        } else {

            View layout = LayoutInflater.from(context).inflate(R.layout.progressbar_horizontal,
                    null);

            layout.setVisibility(View.GONE);
            ImageView progressImageView = (ImageView) layout.findViewById(R.id.progressbarImage);
            AnimationDrawable progressImage = (AnimationDrawable) progressImageView.getDrawable();

            popup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popup.setFocusable(true);
            popup.setOnDismissListener(new ProgressPopupDismissListener(this));
            popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

            // The layout starts GONE and the runnable shows it after 1000 ms, so a request that
            // ends sooner never shows the animation, though the covering popup is still up.
            layout.postDelayed(new ShowAnimationRunnable(this, layout, progressImage), 1000);
        }
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismissProgressPopup() {
        if (popup != null) {
            // Removed first so that this deliberate dismissal does not reach the dismiss listener
            // set in showProgressPopup.
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup = null;
        }

    }

}
