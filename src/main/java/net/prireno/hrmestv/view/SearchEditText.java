package net.prireno.hrmestv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Search box whose centre hint view shows only while the box is empty.
 */
public class SearchEditText extends EditText {
    private TextView centerView;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterView(TextView centerView) {
        this.centerView = centerView;
        centerView.setVisibility(length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the EditText constructor, before centerView can be set.
        if (centerView != null) {
            centerView.setVisibility(text.length() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
