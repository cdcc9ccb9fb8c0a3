package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Selects the save button only while the nick field has non-blank text.
 */
class NickTextWatcher implements TextWatcher
{
    final ModifyNickActivity activity;

    NickTextWatcher(ModifyNickActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The initial nick is set before the save button is looked up, so it leaves the button as is.
        if (activity.saveButton == null) {
            return;
        }
        activity.saveButton.setSelected(!s.toString().trim().equals(""));
    }
}
