// Stand-in for the Easemob chat SDK: the text body of an EMMessage (the only body type the app uses).
package com.easemob.chat;

public class TextMessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Typed prefix then the quoted text; MessageNotifier strips the "txt" for its notification line. */
    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
