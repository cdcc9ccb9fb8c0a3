package net.prireno.hrmestv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unread count badge: a TextView that shows the number given to setValue.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        setText(String.valueOf(value));
    }
}
