/*
 * Turns the next button's selected state on or off as the verification-code field changes, and it
 * also checks that the phone field is not blank.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

class CodeInputWatcher implements TextWatcher {

    final PhoneNumVerifyActivity activity;

    CodeInputWatcher(PhoneNumVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("") && !activity.phoneEdit.getText().toString().trim().equals("")) {
            activity.nextView.setSelected(true);
        } else if (s.toString().equals("")) {
            activity.nextView.setSelected(false);
        }
    }
}
