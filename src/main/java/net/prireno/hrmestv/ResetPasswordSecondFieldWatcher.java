/*
 * Sets the submit button's selected state only while both reset-password fields hold text,
 * rechecking on each change to the second field.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

class ResetPasswordSecondFieldWatcher implements TextWatcher
{
    final ResetPasswordActivity activity;

    ResetPasswordSecondFieldWatcher(ResetPasswordActivity activity)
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
        // The typed text is compared untrimmed while the first field is trimmed, so a lone space
        // typed here counts as input.
        if (!s.toString().equals("")
                && !activity.firstFieldEdit.getText().toString().trim().equals("")) {
            activity.submitButton.setSelected(true);
        } else {
            activity.submitButton.setSelected(false);
        }
    }
}
