// Stand-in for the Easemob chat SDK: a listener registered with EMChatManager; it gets its
// events on the main thread.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
