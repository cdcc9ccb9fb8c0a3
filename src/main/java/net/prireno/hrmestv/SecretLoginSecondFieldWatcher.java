/*
 * Sets the login button's selected state only when both the password and the phone number are
 * non-blank, rechecking on each change to the password field.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

class SecretLoginSecondFieldWatcher implements TextWatcher
{
    final SecretLoginActivity activity;

    SecretLoginSecondFieldWatcher(SecretLoginActivity activity)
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
        // Both values are trimmed, so whitespace alone leaves the button unselected.
        if (!s.toString().trim().equals("") && !activity.phoneNumberField.getText().toString().trim().equals("")) {
            activity.loginButton.setSelected(true);
        } else {
            activity.loginButton.setSelected(false);
        }
    }
}
