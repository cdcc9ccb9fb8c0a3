// Stand-in for the Easemob chat SDK: an event handed to EMEventListener. EventNewMessage carries
// one EMMessage, EventOfflineMessage a List<EMMessage> received while the user was logged out.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
