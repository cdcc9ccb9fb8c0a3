/*
 * Lets the keyboard's search key run the same filterCountries call that CountrySearchTextWatcher
 * makes on every text change.
 */
package net.prireno.hrmestv;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class CountrySearchEditorActionListener implements TextView.OnEditorActionListener {

    final VerifySupportedCountriesActivity activity;

    CountrySearchEditorActionListener(VerifySupportedCountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard and filters by the current text on search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(activity, v);
            // The cast needs the listener to sit on an EditText; any other TextView throws
            // ClassCastException.
            activity.filterCountries(((EditText) v).getText());
        }
        // Every action, not only search, is reported as handled, so the system's default handling
        // of other actions does not run.
        return true;
    }
}
