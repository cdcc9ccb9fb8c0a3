/*
 * Runs a search when the keyboard's search action fires on the activity's search input. It hides
 * the soft keyboard, then clears the adapter and searches again with the current text.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

class AddFollowingEditorActionListener implements TextView.OnEditorActionListener
{
	final AddFollowingActivity activity;

	AddFollowingEditorActionListener(AddFollowingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		boolean handled = false;

		// Only the search action is consumed. Any other action returns false, so the default
		// editor handling still runs for it.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Any exception thrown while hiding the keyboard is caught, so the search below still
			// runs.
			try{
				InputMethodManager imm = (InputMethodManager)activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			catch(Exception e){}

			// Empty text starts no search. The adapter is cleared before each new search.
			if(StringUtils.isEmpty(activity.searchInput.getText()) == false){
				activity.adapter.clear();
				activity.adapter.search(activity.searchInput.getText().toString(), true, true, activity);
			}
			handled = true; 
		}
		return handled;
	}
}
