/*
 * Lists the accounts tied to the user named by the targetUsername extra, using
 * FollowedListAdapter. The list reloads on every resume and reports back through onComplete, which
 * shows the empty view. Row buttons reach onClick: the follow button changes the follow state, the
 * avatar opens a profile, and the message button opens PmChatActivity, each reading the Follow
 * stored as a view tag. Follow changes go through ApiClient with a progress popup over the list,
 * and the request is kept so onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.LoadMoreCell;

public class FollowedActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadCallback, ReadyListener{
	private FollowedListAdapter adapter;
	ListView listView;
	private View emptyView;
	ProgressRequest<?> request;

	private void openProfile(View viewTag){
		Follow currentFriend = (Follow) viewTag.getTag();
		AccountManager.openUserProfile(this, currentFriend.getUsername(), currentFriend.getNick(), currentFriend.getProfileImage());
	}
	
	/**
	 * Clears the stored conversation with username. When the chat client is not signed in, it
	 * first logs in with the account's username and session token, and ChatClearCallback takes
	 * over after the login.
	 */
	void clearChatWith(final String username){
		if (EMChat.getInstance().isLoggedIn()) {
			EMChatManager.getInstance().clearConversation(username);
		}else {
			AccountStore session = AccountManager.getUserSession(this);
			EMChatManager.getInstance().login(session.getUsername(), session.getSession(), new ChatClearCallback(this, username));
		}
	}
	
	private void startChat(View v){
		Follow follow = (Follow) v.getTag();
		Intent intent = new Intent(this, PmChatActivity.class);
		intent.putExtra("targetUsername", follow.getUsername());
		intent.putExtra("targetNick", follow.getNick());
		intent.putExtra("targetProfileImage", follow.getProfileImage());
		startActivity(intent);
	}
	
	private void confirmUnfollow(final View v){
		// unfollow runs only when checkLogin returns false. The title and message resources and
		// request code 1 are passed to checkLogin for its prompt.
		if (!AccountManager.checkLogin(this, null, R.string.warn_action_title_follow,
				R.string.warn_action_message_follow , 1)) {
			unfollow(v);
		}
	}
	
	private void unfollow(final View v){
		// The button's tag is its row view, and the row's tag is the Follow, so both tags must be
		// set before the button is clicked.
		View viewTag = (View) v.getTag();
		final Follow currentFollow = (Follow) viewTag.getTag();
		// The row's message button is passed to the task and to the dialog listener along with the
		// clicked view.
		final View tag = viewTag.findViewById(R.id.message_button);
		ApiClient apiClient = ApiClient.getInstance(this);
		AccountStore accountStore = AccountManager.getUserSession(this);
		// Mutual followers get a confirmation before the contact is dropped
		if (AccountManager.getFriendManager(this).isFollowing(currentFollow.getUsername())) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle(getString(R.string.follow_contact_title));
	        alertDialog.setMessage(getString(R.string.follow_contact_message));
	        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new FollowedCancelListener(this));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.follow_contact_ok),
					new UnfollowClickListener(this, apiClient, accountStore, currentFollow, v, tag));
			alertDialog.show();
		}else {
			// When the user does not follow this account, a follow request is sent directly, with
			// no dialog.
			request = apiClient.follow(accountStore, currentFollow.getUsername(), new FollowTask(this, this, currentFollow, v, tag));
			request.showProgressPopup(listView);
		}
	}
	
	@Override
	protected void onStepChanged(int step) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onLoginRequired() {
		AccountManager.showLoginDialog(this, 0, false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_followed);
		// The extra must be present because equals is called on it. The title shows the own-list
		// text only when the extra matches the signed-in username.
		String usernameString = getIntent().getStringExtra("targetUsername");
		setTitle(usernameString.equals(AccountManager.getUserSession(this).getUsername()) ? getString(R.string.main_activity_name_follow)
				: getString(R.string.people_followed));
		emptyView = findViewById(R.id.empty);
		listView = (ListView)findViewById(R.id.list_view);
		View footerView = LayoutInflater.from(this).inflate(R.layout.list_load_more_footer, listView, false);
		// The load-more row is added as a list header, not as a footer.
		listView.addHeaderView(footerView);
		adapter = new FollowedListAdapter( this, listView, usernameString, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.follow_button:
			confirmUnfollow(v);
			break;

		case R.id.profile_image:
			openProfile(v);
			break;
			
		case R.id.message_button:
			startChat(v);
			break;
			
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (view instanceof LoadMoreCell) {
			// Tapping the load-more row fetches the next page with no completion callback.
			adapter.loadMore(true, null);
		}
	}
	
	@Override
	public void onComplete() {
		// Only the header row is left, so the list is empty
		if (adapter.getCount() == 1) {
			emptyView.setVisibility(View.VISIBLE);
			adapter.setFooterVisible(false);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Passing this makes onComplete run after each reload.
		adapter.loadMore(false, this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (request != null) {
			request.cancel();
		}
	}
}
