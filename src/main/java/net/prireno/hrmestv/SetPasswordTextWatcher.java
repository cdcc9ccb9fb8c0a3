/*
 * Attached to SetPasswordActivity's password field, this watcher updates the activity's
 * submitButton on each edit. Only onTextChanged does any work.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Selects the submit button only while the password field has non-blank text.
 */
class SetPasswordTextWatcher implements TextWatcher
{
    final SetPasswordActivity activity;

    SetPasswordTextWatcher(SetPasswordActivity activity)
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
        // trim makes whitespace-only input count as empty, so "   " leaves the button unselected.
        activity.submitButton.setSelected(!s.toString().trim().equals(""));
    }
}
