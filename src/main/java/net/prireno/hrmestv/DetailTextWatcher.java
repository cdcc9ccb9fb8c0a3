package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text typed into the sticker is an edit to save, so it enables the post button, as picking a new
 * image does.
 */
class DetailTextWatcher implements TextWatcher {
    final UgcEditDetailActivity activity;

    DetailTextWatcher(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.postButton.setEnabled(true);
    }
}
