/*
 * Handles the message long-press dialog. Item 0 copies the message text to the clipboard as plain
 * text. Any other item removes the message from the partner's stored conversation; refresh() then
 * rebuilds the list so the message leaves the view too.
 */
package net.prireno.hrmestv;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

class MessageDialogListener implements DialogInterface.OnClickListener {

    final PmChatActivity activity;
    final EMMessage message;

    MessageDialogListener(PmChatActivity activity, EMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) message.getBody()).getMessage()));
        } else {
            EMChatManager.getInstance().getConversation(activity.targetUsername).removeMessage(message.getMsgId());
            activity.chatAdapter.refresh();
        }
    }

}
