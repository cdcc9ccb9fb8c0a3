/*
 * On the keyboard's search action, hides the keyboard. If the trimmed text is not blank, it also
 * starts a tag search and puts the search adapter on the tag list.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

class SearchUgcTagEditorActionListener implements TextView.OnEditorActionListener
{
    final SearchUgcTagActivity activity;

    SearchUgcTagEditorActionListener(SearchUgcTagActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);

            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            Editable editable = ((EditText)v).getText();
            // Blank or whitespace-only text, or a missing search adapter, leaves the current list
            // untouched.
            if (activity.searchTagAdapter != null && editable != null && !editable.toString().trim().equals("")) {
                String searchTag = editable.toString().trim();

                // Search for tags using the keyword and start loading
                activity.searchTagAdapter.searchTags(searchTag, activity);
                // Swapping the adapter replaces the default tags with the search results.
                // searchTags starts nothing while a request is still pending.
                activity.tagListView.setAdapter(activity.searchTagAdapter);
            }
        }
        // Every editor action is reported as handled, not only search.
        return true;
    }
}
