/*
 * Runs the friend search when the keyboard's search action fires: it hides the soft keyboard and
 * filters PmFriendsActivity's friends by the text in the field.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

class FriendSearchEditorActionListener implements TextView.OnEditorActionListener {

    final PmFriendsActivity activity;

    FriendSearchEditorActionListener(PmFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            Editable s = ((EditText) v).getText();
            activity.filterFriends(s);
        }
        // True is returned for every action id, not only for search, so any editor action on this
        // field is reported as handled.
        return true;
    }

}
