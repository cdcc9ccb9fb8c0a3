/*
 * Rewrites the counter TextView after every edit of the signature text and uses the activity to
 * read resources. The other two callbacks do nothing.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the "length/limit" counter under the signature box up to date while typing.
 */
class SignatureCounterWatcher implements TextWatcher {
    final SelectSignaturePopupActivity activity;
    final TextView counterView;

    SignatureCounterWatcher(SelectSignaturePopupActivity activity, TextView counterView) {
        this.activity = activity;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The format gets the current length first and the limit second. Length counts chars, so
        // 12 typed characters pass 12. The limit is read from resources again on each change.
        counterView.setText(String.format(activity.getString(R.string.zoneleft),
                s.length(), activity.getResources().getInteger(R.integer.signature_limit)));
    }
}
