/*
 * Lets the user search for other users and act on each result: open a profile, start a private
 * chat, or follow and unfollow. A SearchUserAdapter bound to the search input fills the list. This
 * activity is the LoadCallback, and its onComplete toggles the empty view after a reload. Row
 * buttons report clicks here and carry their data in view tags. The follow path checks login, then
 * either confirms an unfollow in a dialog or sends a follow request whose ProgressRequest is kept
 * so onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.SearchUser;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.SearchEditText;

import org.apache.commons.lang3.StringUtils;

public class AddFollowingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadCallback, ReadyListener {
    
    SearchUserAdapter adapter;
    ListView listView;
    View emptyView;
    SearchEditText searchInput;
	ProgressRequest<?> progressRequest;
	
	private void onProfileClick(View v) {
    	// Profile and message buttons carry the SearchUser directly as their tag.
    	SearchUser user = (SearchUser) v.getTag();
        AccountManager.openUserProfile(this, user.getUsername(), user.getNick(), user.getProfileImage());
    }

    /**
     * Clears at once when the chat client is logged in; otherwise logs in with the stored username
     * and session and hands the username to ChatClearCallback.
     */
    void clearConversation(final String username) {
        if (EMChat.getInstance().isLoggedIn()) {
            EMChatManager.getInstance().clearConversation(username);
        } else {
            AccountStore accountStore = AccountManager.getUserSession(this);
            EMChatManager.getInstance().login(accountStore.getUsername(), accountStore.getSession(), new ChatClearCallback(this, username));
        }
    }
    
    private void onMessageClick(View v) {
    	SearchUser user = (SearchUser) v.getTag();
    	
        Intent intent = new Intent(this, PmChatActivity.class);
        // PmChatActivity receives the target's username, nick and profile image under these extra
        // keys.
        intent.putExtra("targetUsername", user.getUsername());
        intent.putExtra("targetNick", user.getNick());
        intent.putExtra("targetProfileImage", user.getProfileImage());
        startActivity(intent);
    }
    
    private void onFollowClick(View v) {
        // The follow dialog opens only when checkLogin returns false; request code 1 and the two
        // string ids are passed to checkLogin.
        if (!AccountManager.checkLogin(this, null, R.string.toast_login_message_following, R.string.toast_login_title, 1)) {
            showFollowDialog(v);
        }
    }
    
    private void showFollowDialog(View v) {
    	// The follow button's tag is the whole row view, and the row's own tag is the SearchUser.
    	// This is how the row's message button can be found and handed to the follow and unfollow
    	// handlers.
    	final View cell = (View) v.getTag();
    	final SearchUser user = (SearchUser) cell.getTag();
    	final View messageButton = cell.findViewById(R.id.message);
       
        ApiClient apiClient = ApiClient.getInstance(this);
        final AccountStore accountStore = AccountManager.getUserSession(this);
        // The following state from the friend manager picks the branch. Following shows an
        // unfollow confirmation; not following sends the follow request at once.
        final boolean isFriend = AccountManager.getFriendManager(this).isFollowing(user.getUsername());
       
        if (isFriend) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(getString(R.string.dialog_title_hint));
            dialog.setMessage(getString(R.string.dialog_message_unfollow));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_button_cancel), new AddFollowingDialogListener(this));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_button_unfollow), 
            		new UnfollowDialogClickListener(this, apiClient, accountStore, user, v, messageButton));
            dialog.show();
        } else {
	    	// The request is kept in progressRequest so onStop cancels it if the activity stops
	    	// first, and its popup is anchored to the list.
	    	progressRequest = apiClient.follow(accountStore,
	                user.getUsername(),
	                new AddFollowingTask(this, this, user, v, messageButton));
	    	progressRequest.showProgressPopup(listView);
        }
    }
    
    @Override
    public void onComplete() {
    	// A count of exactly one is treated as no results: the empty view appears and the
    	// load-more row is hidden.
    	if (adapter.getCount() == 1) {
    		emptyView.setVisibility(View.VISIBLE);
    		adapter.setLoadMoreVisible(false);
    	} else {
    		emptyView.setVisibility(View.INVISIBLE);
    	}
    }

    @Override
    protected void handleError(int messageId) {
    }

    @Override
    public void onLoginRequired() {
    	AccountManager.showLoginDialog(this, 0, false);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
    	switch (v.getId()) {
	    	case R.id.follow:
	    		onFollowClick(v);
	    		break;
	    	case R.id.message:
	    		onMessageClick(v);
	    		break;
	    	case R.id.profile_image:
	    		onProfileClick(v);
	    		break;
	    	default:
	    		super.onClick(v);
	    		break;
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_following);
		
		emptyView = findViewById(R.id.empty_container);
		TextView emptyText = (TextView) findViewById(R.id.empty_text);
		searchInput = (SearchEditText) findViewById(R.id.search_input);
		searchInput.setCenterView(emptyText);
		
		listView = (ListView) findViewById(R.id.user_list);
		adapter = new SearchUserAdapter(this, listView, searchInput);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
        searchInput.setOnEditorActionListener(new AddFollowingEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the load-more row triggers another search for the current text. It passes false as
		// the first flag where onResume passes true, and no LoadCallback, so onComplete does not
		// run for it.
		if (view instanceof LoadMoreCell) {
        	adapter.search(searchInput.getText().toString(), false, true, null);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back with text in the box clears the list and reruns the search, passing this
		// activity so onComplete updates the empty view. An empty box leaves the list as it is.
		if (!StringUtils.isEmpty(searchInput.getText())) {
	    	adapter.clear();
	    	adapter.search(searchInput.getText().toString(), true, true, this);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (progressRequest != null) {
			progressRequest.cancel();
		}
	}
}
