/*
 * Handles a choice from the reply dialog. Item 0 toggles the like on the captured reply. Any other
 * item makes that reply the answer target: it sets the input hint and tag, focuses the box, and
 * opens the keyboard 100 ms later.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.model.Reply;

class ReplyMenuClickListener implements DialogInterface.OnClickListener {
    final BaseReplyActivity activity;
    final boolean isLike;
    final Reply reply;
    final View itemView;
    final TextView likeCount;

    ReplyMenuClickListener(BaseReplyActivity activity, boolean isLike, Reply reply, View itemView, TextView likeCount) {
        this.activity = activity;
        this.isLike = isLike;
        this.reply = reply;
        this.itemView = itemView;
        this.likeCount = likeCount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.toggleLike(this.isLike, this.reply, this.itemView, this.likeCount);
        } else {
            this.activity.inputBox.setHint(String.format(this.activity.getString(R.string.reply_indicator), this.reply.getNick()));
            // onItemClick clears this tag again if the box loses focus while empty.
            this.activity.inputBox.setTag(this.reply);
            this.activity.inputBox.requestFocus();
            this.activity.inputBox.postDelayed(new FocusRunnable(this), 100);
        }
    }
}
