/*
 * Filters the country list on each text change through filterCountries, and handles the emptied
 * box once the change is complete.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CountrySearchTextWatcher implements TextWatcher {

    final VerifySupportedCountriesActivity activity;

    CountrySearchTextWatcher(VerifySupportedCountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also runs for a change that empties the box, so filterCountries receives empty text
        // before afterTextChanged runs.
        activity.filterCountries(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box restores the full sorted list and the side bar.
        if (s != null && s.length() == 0) {
            // This runs after filterCountries has seen the empty text, so these two settings are
            // the last ones applied.
            activity.countryList.setAdapter(activity.countryAdapter);
            activity.sideBar.setVisibility(View.VISIBLE);
        }
    }
}
