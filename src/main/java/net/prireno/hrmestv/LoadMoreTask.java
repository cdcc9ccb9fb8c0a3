/*
 * Loads up to 20 messages older than a given id into the conversation in the background, then
 * refreshes the chat list without moving what the user sees. restoreScroll queues the reload (what
 * 0) before the scroll (what 1); the handler runs them in that order, so the scroll acts on the
 * enlarged list.
 */
package net.prireno.hrmestv;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.easemob.chat.EMMessage;

class LoadMoreTask extends AsyncTask {

    final ChatAdapter chatAdapter;

    LoadMoreTask(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    /**
     * Returns how many older messages were loaded; params[0] is the id of the oldest loaded
     * message.
     */
    protected Integer loadOlderMessages(String... params) {
        String startId = params[0];
        return chatAdapter.conversation.loadMoreMsgFromDB(startId, 20).size();
    }

    protected void restoreScroll(Integer count) {
        chatAdapter.handler.sendEmptyMessage(0);
        for (int i = 0; i < chatAdapter.listView.getChildCount(); i++) {
            View view = chatAdapter.listView.getChildAt(i);
            if (view.getTag() instanceof EMMessage) {
                // Distance from the bottom of the first visible message row. For example, 30 rows
                // with that row at position 4 give index 26; if the reload makes 52 rows,
                // ChatHandler selects 52 - 26 = 26, the same message.
                int index = chatAdapter.listView.getCount() - (chatAdapter.listView.getFirstVisiblePosition() + i);
                int top = chatAdapter.listView.getChildAt(i).getTop();
                Message message = chatAdapter.handler.obtainMessage(1, index, top);
                chatAdapter.handler.sendMessage(message);
                return;
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadOlderMessages((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        restoreScroll((Integer) o);
    }

}
