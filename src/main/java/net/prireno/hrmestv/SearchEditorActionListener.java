/*
 * Runs a contact search when the keyboard's search action fires: it hides the soft keyboard and
 * passes the field's text to FollowingActivity.filterContacts.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final FollowingActivity activity;

    SearchEditorActionListener(FollowingActivity act) {
        activity = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // The cast assumes the listener is attached to an EditText.
            Editable editable = ((EditText) v).getText();
            activity.filterContacts(editable);
        }

        // Returning true for every action, search or not, marks all editor actions as handled.
        return true;
    }
}
