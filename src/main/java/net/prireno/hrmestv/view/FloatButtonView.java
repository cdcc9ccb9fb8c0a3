package net.prireno.hrmestv.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating action button of the list screens: shown and hidden with BackTopImageView's slide.
 */
public class FloatButtonView extends BackTopImageView {

    public FloatButtonView(Context context) {
        super(context);
    }

    public FloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
