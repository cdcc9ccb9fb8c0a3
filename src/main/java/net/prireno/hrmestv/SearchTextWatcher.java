package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final PmFriendsActivity activity;

    SearchTextWatcher(PmFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every keystroke.
        activity.filterFriends(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box restores the full sorted list and the side bar. Non-empty text keeps
        // the filtered view.
        if (s != null && s.length() == 0) {
            activity.listView.setAdapter(activity.friendAdapter);
            activity.sideBar.setVisibility(View.VISIBLE);
            activity.isSearching = false;
        }
    }

}
