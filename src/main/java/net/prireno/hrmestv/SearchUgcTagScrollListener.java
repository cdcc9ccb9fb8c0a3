/*
 * Hides the keyboard when the tag list starts scrolling while the search field has focus.
 * Per-frame scroll callbacks are ignored.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;
import android.widget.EditText;

class SearchUgcTagScrollListener implements AbsListView.OnScrollListener
{
    final SearchUgcTagActivity activity;
    final EditText editText;

    SearchUgcTagScrollListener(SearchUgcTagActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Any non-idle state triggers this, both touch scrolling and a fling. The focus check
        // skips the case where the field is not being edited.
        if (editText.hasFocus() && scrollState != SCROLL_STATE_IDLE) {
            // Hide the keyboard while scrolling
            AppUtils.hideKeyboard(activity, view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

    }
}
