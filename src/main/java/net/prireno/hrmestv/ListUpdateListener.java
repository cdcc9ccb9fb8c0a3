/*
 * Callback for changes to the conversation list, implemented by ChatListFragment.
 */
package net.prireno.hrmestv;

public interface ListUpdateListener {

    void onConversationsChanged();
    
}
