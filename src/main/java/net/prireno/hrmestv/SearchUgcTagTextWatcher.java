/*
 * Switches the tag list back to the default tags whenever the search text becomes empty or
 * whitespace only. It then shows the empty view if that adapter reports no rows.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchUgcTagTextWatcher implements TextWatcher
{
    final SearchUgcTagActivity activity;

    SearchUgcTagTextWatcher(SearchUgcTagActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // A null sequence, or a missing default adapter, leaves the list untouched.
        if (s != null && (s.length() == 0 || s.toString().trim().equals("")) && activity.defaultTagAdapter != null) {
            // The query was cleared: show the default list again
            activity.defaultTagAdapter.loadTags();
            activity.tagListView.setAdapter(activity.defaultTagAdapter);
            // The count is read right after loadTags. INVISIBLE keeps the empty view's space in
            // the layout, unlike GONE.
            activity.emptyView.setVisibility(activity.defaultTagAdapter.getCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
