/*
 * Keeps the send-code and next buttons in step with the phone-number field. A non-empty phone
 * enables sending a code and, if a code is already entered, enables next. An empty phone disables
 * both.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

class PhoneInputWatcher implements TextWatcher {

    final PhoneNumVerifyActivity activity;

    PhoneInputWatcher(PhoneNumVerifyActivity activity) {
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
        if (!StringUtils.isEmpty(s)) {
            // While a countdown runs (countDownTimer non-null), the send-code button keeps its
            // countdown text and state, so typing cannot re-enable it early.
            if (activity.countDownTimer == null) {
                activity.sendCodeView.setSelected(true);
                activity.sendCodeView.setText(activity.getString(R.string.retrieve_verify_code_text));
            }
            // Next is enabled only when both the phone and the code fields have text.
            if (!StringUtils.isEmpty(activity.codeEdit.getText().toString())) {
                activity.nextView.setSelected(true);
            }
        } else {
            if (activity.countDownTimer == null) {
                activity.sendCodeView.setSelected(false);
            }
            activity.nextView.setSelected(false);
        }
    }
}
