/*
 * Runs after the tag list is first laid out: it unregisters itself, then loads the default tags
 * and shows them in the list.
 */
package net.prireno.hrmestv;

import android.os.Build;
import android.view.ViewTreeObserver;

class SearchUgcTagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final SearchUgcTagActivity activity;

    SearchUgcTagLayoutListener(SearchUgcTagActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // Remove the listener
        if (Build.VERSION.SDK_INT >= 16) {
            // Unregistering first stops later layout passes from reloading the tags. API 16 added
            // this method name; older versions only have removeGlobalOnLayoutListener.
            activity.tagListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.tagListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        if (activity.defaultTagAdapter != null) {
            activity.defaultTagAdapter.loadTags();
            activity.tagListView.setAdapter(activity.defaultTagAdapter);
        }
    }
}
