/*
 * Shows the list of users a given user follows, using a FollowedListAdapter below a header row. A
 * follow button's tag is its row view, and the row view's tag is the Follow record. Following
 * sends the request at once behind a progress popup, while unfollowing first asks for confirmation
 * in a dialog. Loading starts in onCreate and continues when the LoadMoreCell is tapped;
 * onComplete then updates the empty view.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.LoadMoreCell;

public class UserFollowingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadCallback, ReadyListener {

	ListView listView;
	private FollowedListAdapter adapter;
	/**
	 * Holds the latest follow request so its progress popup can be anchored to the list.
	 */
	ProgressRequest<?> pendingRequest;
	private View emptyView;

	private void openProfile(View view) {
		Follow follow = (Follow) view.getTag();
		AccountManager.openUserProfile(
				this,
				follow.getUsername(),
				follow.getNick(),
				follow.getProfileImage());
	}

	private void onFollowClick(View view) {
		// toggleFollow runs only when checkLogin returns false.
		if (!AccountManager.checkLogin(
				this, null, R.string.follow_button_1, R.string.switch_text_agree, 1)) {
			toggleFollow(view);
		}
	}

	private void toggleFollow(View view) {
		View parentView = (View) view.getTag();
		Follow follow = (Follow) parentView.getTag();
		View chatBubble = parentView.findViewById(R.id.message_button);
		ApiClient client = ApiClient.getInstance(this);
		AccountStore store = AccountManager.getUserSession(this);
		// The choice uses the FriendManager's following state, not a field of the Follow record. A
		// followed user gets a confirmation dialog; anyone else is followed immediately.
		if (AccountManager.getFriendManager(this).isFollowing(follow.getUsername())) {
			AlertDialog confirmationDialog = new AlertDialog.Builder(this).create();
			confirmationDialog.setTitle(getString(R.string.unfollow_dialog_title));
			confirmationDialog.setMessage(getString(R.string.follow_cancel));
			confirmationDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_dialog_text),
					new UserFollowingCancelListener(this));
			confirmationDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.unfollow_dialog_confirm),
					new UserFollowingUnfollowClickListener(this, client, store, follow, view, chatBubble));
			confirmationDialog.show();
		} else {
			pendingRequest = client.follow(
					store,
					follow.getUsername(),
					new UserFollowingFollowTask(this, this, follow, view, chatBubble));
			pendingRequest.showProgressPopup(listView);
		}
	}

	private void openChat(View view) {
		Follow follow = (Follow) view.getTag();
		Intent intent = new Intent(this, PmChatActivity.class);
		intent.putExtra("targetUsername", follow.getUsername());
		intent.putExtra("targetNick", follow.getNick());
		intent.putExtra("targetProfileImage", follow.getProfileImage());
		startActivity(intent);
	}

	@Override
	public void onComplete() {
		// The empty view shows only when the adapter count is exactly 1; counts of 0 or 2 and
		// above hide it.
		emptyView.setVisibility(adapter.getCount() == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onLoginRequired() {
		AccountManager.showLoginDialog(this,
			0,
			false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.profile_image:
				openProfile(v);
				break;
			case R.id.follow_button:
				onFollowClick(v);
				break;
			case R.id.message_button:
				openChat(v);
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_following);
		Intent intent = getIntent();
		String username = intent.getStringExtra("targetUsername");

		listView = (ListView) findViewById(R.id.listView);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflating with the list as parent but not attached gives the header correct layout
		// params. The header is added before setAdapter, which older Android versions require.
		View headerView = inflater.inflate(R.layout.item_following_list_header, listView, false);
		listView.addHeaderView(headerView);
		adapter = new FollowedListAdapter(this,listView,username,true);
		listView.setAdapter(adapter);
		adapter.loadMore(false, this);
		listView.setOnItemClickListener(this);
		emptyView = findViewById(R.id.list_empty_view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the LoadMoreCell reacts to taps here; row buttons are handled through onClick.
		if (view instanceof LoadMoreCell) {
			adapter.loadMore(true, this);
		}
	}
}
