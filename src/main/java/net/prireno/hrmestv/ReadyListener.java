package net.prireno.hrmestv;

/**
 * Asks the user to log in; called from a callback's isCanceled when the server refuses the session.
 */
public interface ReadyListener {
    void onLoginRequired();
}
