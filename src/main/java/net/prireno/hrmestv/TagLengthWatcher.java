/*
 * Caps the tag input at 30 display units and toggles the tag list's adapter as the input fills or
 * empties. afterTextChanged deletes characters just before the cursor until the text fits. It then
 * writes the text back with activity.inputWatcher detached around the rewrite, so setText does not
 * re-trigger that watcher.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TagLengthWatcher implements TextWatcher {
    private int selectionEnd;
    private int selectionStart;
    final UgcAddTagActivity activity;

    TagLengthWatcher(UgcAddTagActivity ugcAddTagActivity) {
        this.activity = ugcAddTagActivity;
    }

    // CJK and other non-ASCII characters count as two units, the rest as one.
    private int calcDisplayLength(String str) {
        char[] charArray = str.toCharArray();
        int i = 0;
        for (int i2 = 0; i2 < charArray.length; i2++) {
            // Example: "ab" counts 2, while two characters at or above 128 count 4, so 30 ASCII
            // characters fit but 16 such characters (32 units) do not.
            if ((charArray[i2] >= 11904 && charArray[i2] <= 65103) || (charArray[i2] >= 41279 && charArray[i2] <= 43584) || charArray[i2] >= 128) {
                i += 2;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.selectionStart = this.activity.tagInput.getSelectionStart();
        this.selectionEnd = this.activity.tagInput.getSelectionEnd();
        this.activity.tagInput.removeTextChangedListener(this.activity.inputWatcher);
        if (!TextUtils.isEmpty(this.activity.tagInput.getText())) {
            this.activity.tagInput.getText().toString().trim();
            // Removes one character before the cursor per pass until the text fits, shifting the
            // saved selection back each time; the cursor must sit after at least one character.
            while (calcDisplayLength(editable.toString()) > 30) {
                editable.delete(this.selectionStart - 1, this.selectionEnd);
                this.selectionStart--;
                this.selectionEnd--;
            }
            if (this.activity.tagList != null) {
                // Non-empty input hides the stored tag suggestions by dropping the adapter; empty
                // input restores them.
                this.activity.tagList.setAdapter(null);
            }
        } else if (!(this.activity.tagList == null || this.activity.tagAdapter == null)) {
            this.activity.tagList.setAdapter(this.activity.tagAdapter);
        }
        this.activity.tagInput.setText(editable);
        // The selection saved before trimming is restored after setText, which would otherwise
        // move the cursor.
        this.activity.tagInput.setSelection(this.selectionStart);
        this.activity.tagInput.addTextChangedListener(this.activity.inputWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
