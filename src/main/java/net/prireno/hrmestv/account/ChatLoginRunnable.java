/*
 * Performs the delayed chat login that logoutAll posts, using the stored username and session as
 * credentials.
 */
package net.prireno.hrmestv.account;

import com.easemob.chat.EMChatManager;

class ChatLoginRunnable implements Runnable {
    final AccountManager accountManager;


    @Override
    public void run() {
        // The values are read when the runnable fires, not when it was posted.
        EMChatManager.getInstance().login(accountManager.userSession.getUsername(),
                accountManager.userSession.getSession(), new ChatLoginCallback(this));
    }

    ChatLoginRunnable(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
