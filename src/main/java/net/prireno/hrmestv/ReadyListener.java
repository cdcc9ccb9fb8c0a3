package net.prireno.hrmestv;

/**
 * Single hook for registering a message listener once ready.
 */
public interface ReadyListener {
    void registerMessageListener();
}
