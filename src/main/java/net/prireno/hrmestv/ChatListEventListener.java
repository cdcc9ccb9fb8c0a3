/*
 * Turns each chat SDK event into a RefreshChatListTask run on the UI thread of the fragment's
 * activity; events that arrive while the fragment has no activity are dropped.
 */
package net.prireno.hrmestv;

import android.app.Activity;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

class ChatListEventListener implements EMEventListener {
    
    final ChatListFragment fragment;
    
    ChatListEventListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onEvent(EMNotifierEvent event) {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new RefreshChatListTask(this));
        }
    }
    
}
