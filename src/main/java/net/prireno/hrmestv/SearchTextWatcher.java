/*
 * Routes search box edits to the owning screen: each change filters friends on PmFriendsActivity
 * or contacts on FollowingActivity, and other activities are ignored. When the text becomes empty,
 * the friends screen goes back to its full sorted adapter, shows the side bar and leaves search
 * mode; the following screen only shows its side bar again.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    /** A PmFriendsActivity or a FollowingActivity; AddFollowingActivity searches on its IME action only. */
    final Activity activity;

    SearchTextWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity instanceof PmFriendsActivity) {
            ((PmFriendsActivity) activity).filterFriends(s);
        } else if (activity instanceof FollowingActivity) {
            ((FollowingActivity) activity).filterContacts(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptiness is checked after the edit is applied, so deleting the last character or
        // clearing the box both restore the full view.
        if (s != null && s.length() == 0 && activity instanceof PmFriendsActivity) {
            PmFriendsActivity friends = (PmFriendsActivity) activity;
            friends.listView.setAdapter(friends.friendAdapter);
            friends.sideBar.setVisibility(View.VISIBLE);
            friends.isSearching = false;
        } else if (s != null && s.length() == 0 && activity instanceof FollowingActivity) {
            ((FollowingActivity) activity).sideBar.setVisibility(View.VISIBLE);
        }
    }

}
