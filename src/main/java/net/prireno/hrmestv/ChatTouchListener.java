/*
 * Dismisses the keyboard and clears the input's focus on any touch while the chat input has focus.
 * Returning false leaves the event to the touched view, so scrolling and clicks still work.
 */
package net.prireno.hrmestv;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {

    final PmChatActivity activity;

    ChatTouchListener(PmChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.inputEdit.hasFocus()) {
            AppUtils.hideKeyboard(activity, view);
            activity.inputEdit.clearFocus();
        }
        return false;
    }

}
