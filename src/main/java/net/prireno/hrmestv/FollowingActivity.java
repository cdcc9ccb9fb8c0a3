/*
 * Shows the accounts the signed-in user follows as a letter-indexed contact list with a search
 * box. onResume asks ApiClient for the following list, and FollowingLoadCallback handles the
 * reply. contactList holds the entries, parser and comparator sort and filter them, and indexer
 * maps a side-bar letter to a list position. Typing goes through SearchTextWatcher into
 * filterContacts, which swaps the adapter's data, and row actions arrive in onClick as an unfollow
 * confirmation, a chat screen or a profile.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.model.CharacterSortModel.CharacterParser;
import net.prireno.hrmestv.model.CharacterSortModel.SpellComparator;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.OnValueSelectedListener;
import net.prireno.hrmestv.view.SearchEditText;
import net.prireno.hrmestv.view.SideBar;

public class FollowingActivity extends BottomBarActivity implements View.OnClickListener, OnValueSelectedListener{
	ListView listView;
	CharacterAdapter adapter;
	View emptyView;
	List<CharacterSortModel> contactList;
	SortedFollowAdapter indexer;
	CharacterParser parser;
	SpellComparator comparator;
	SideBar sideBar;
	List<Follow> followList = new ArrayList<Follow>();
	ProgressRequest<?> request;
	
	@Override
	protected void onTabSelected(int newPos) {
	}

	private void openAddFollowing(){
		startActivity(new Intent(this, AddFollowingActivity.class));
	}
	
	private void openProfile(View viewTag){
		CharacterSortModel model = (CharacterSortModel) viewTag.getTag();
		AccountManager.openUserProfile(this, model.getUsername(), model.getNick(), model.getProfileImage());
	}
	
	/**
	 * Filters contactList by the query into a new list, so the full list stays available for later
	 * searches. The adapter is set on the list view again after its data changes. While adapter is
	 * still null, only the side bar is affected.
	 */
	void filterContacts(CharSequence s){
		List<CharacterSortModel> fileterList = CharacterSortModel.filterData(contactList, parser, comparator, s.toString());
		if(adapter != null){
			adapter.setData(fileterList);
			listView.setAdapter(adapter);
		}
		// A non-empty query hides the side bar, and this method never shows it again.
		if ((s != null && s.length() != 0)) {
			sideBar.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Sends the unfollow request for currentFollow. RemoveFollowTask handles the result, and the
	 * request is kept so onStop can cancel it.
	 */
	void fetchChatInfo(final CharacterSortModel currentFollow){
		ApiClient apiClient = ApiClient.getInstance(this);
		request = apiClient.unfollow(AccountManager.getUserSession(this), currentFollow.getUsername(),
				new RemoveFollowTask( this, this, currentFollow));
		request.showProgressPopup(listView);
	}
	
	private void confirmUnfollow(final View v){
		// The clicked view's tag must be the row's CharacterSortModel, which the positive button's
		// RemoveFollowClickListener receives.
		final CharacterSortModel currentFollow = (CharacterSortModel) v.getTag();
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.follow_contact_title));
        alertDialog.setMessage(getString(R.string.follow_contact_message));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new FollowingCancelListener(this));
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.follow_contact_ok), new RemoveFollowClickListener(this, currentFollow));
		alertDialog.show();
	}
	
	private void startChat(View v){
		CharacterSortModel model = (CharacterSortModel) v.getTag();
		Intent intent = new Intent(this, PmChatActivity.class);
		intent.putExtra("targetUsername", model.getUsername());
		intent.putExtra("targetNick", model.getNick());
		intent.putExtra("targetProfileImage", model.getProfileImage());
		startActivity(intent);
	}
	
	@Override
	public void onValueSelected(String letter) {
		// -1 means no position, so the list does not scroll when no indexer is set or the letter
		// has no section.
		int position = -1;
		if (indexer != null) {
			// Only the first character is used, so letter must be non-empty.
			position = indexer.getPositionForSection(letter.charAt(0));
		}
		if (position != -1) {
			listView.setSelection(position);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_following);
		contactList = new ArrayList<CharacterSortModel>();
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.add_contact).setOnClickListener(this);
		emptyView = findViewById(R.id.empty);
		comparator= new SpellComparator();
		parser = new CharacterParser();
		listView = (ListView) findViewById(R.id.search_content_list);
		TextView dialog = (TextView) findViewById(R.id.dialog);
		View sidbarOberlay = findViewById(R.id.sidebar_overlay);
		sideBar = (SideBar) findViewById(R.id.side_bar);
		sideBar.setOnTouchingLetterChangedListener(this);
		sideBar.setOverlayViews(sidbarOberlay, dialog);
		TextView searchCenterView = (TextView) findViewById(R.id.empty_search);
		SearchEditText searchInput = (SearchEditText) findViewById(R.id.search_input);
		searchInput.setCenterView(searchCenterView);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		// Each keystroke goes through SearchTextWatcher, and the scroll listener also receives the
		// search field.
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnScrollListener(new SearchScrollListener(this, searchInput));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
			
		case R.id.add_contact:
			openAddFollowing();
			break;
			
		// The sorted list's row views and the filtered list's (CharacterAdapter) do the same thing.
		case R.id.action_left:
		case R.id.item_area:
			confirmUnfollow(v);
			break;
			
		case R.id.follow_me:
		case R.id.follow_him_badge:
			startChat(v);
			break;
			
		case R.id.avatar:
		case R.id.profile_image:
			openProfile(v);
			break;
			
		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ApiClient apiClient = ApiClient.getInstance(this);
		// Runs on every resume, so returning from AddFollowingActivity or a profile reloads the
		// list. The signed-in username is passed as both of the first two arguments, followed by
		// null and true.
		apiClient.getFollowingList(AccountManager.getUserSession(this).getUsername(), AccountManager.getUserSession(this).getUsername(), null, true, new FollowingLoadCallback(this));
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (request != null) {
			request.cancel();
		}
	}
}
