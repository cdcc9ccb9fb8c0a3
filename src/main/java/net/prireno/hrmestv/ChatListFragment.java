/*
 * Shows the signed-in user's chat conversations and routes taps from the list rows to the adapter,
 * the login screen or the friends screen. onCreateView builds the views and creates the chat event
 * listener, which onStart registers with the chat SDK for new and offline messages and onStop
 * unregisters. onResume creates the adapter when it is missing, logs in to the chat SDK, reloads
 * the follow list and switches between the logged-in and logged-out views. After a deletion the
 * adapter reports back through onConversationsChanged, which broadcasts the unread total and
 * updates the empty view.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.MessageNotifier;
import net.prireno.hrmestv.network.ApiClient;

public class ChatListFragment extends Fragment implements View.OnClickListener,
        ListUpdateListener {
	
	/**
	 * Package-private so RefreshChatListTask can reload it; null until initAdapter runs with an
	 * attached activity.
	 */
	ConversationAdapter adapter;
	View emptyView;
	
	private ListView listView;
	private View friendsButton;
	private View loggedOutView;
	private EMEventListener messageListener;
	
	/**
	 * Sends the unread count as the "notificationReply" extra of a "net.prireno.hrmestv.pm"
	 * broadcast. Needs an attached activity.
	 */
	private void broadcastNotificationReply(int messageCount) {
		Intent intent = new Intent();
		intent.setAction("net.prireno.hrmestv.pm");
		intent.putExtra("notificationReply", messageCount);
		getActivity().sendBroadcast(intent);
	}
	
	/**
	 * Passes the screen width in pixels so the adapter can size each row; with no activity it does
	 * nothing and adapter keeps its old value.
	 */
	final void initAdapter() {
		if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    		adapter = new ConversationAdapter(getActivity(), this, metrics.widthPixels);
    		listView.setAdapter(adapter);
        }
	}
	
	private void loginIfNeeded() {
		// Logs in only when the chat SDK reports no session, using the stored username and
		// session; the result goes to ChatListLoginCallback.
		if (!EMChat.getInstance().isLoggedIn()) {
			AccountStore store = AccountManager.getUserSession(getActivity());
			EMChatManager.getInstance().login(store.getUsername(), store.getSession(),
					new ChatListLoginCallback(this));
		}
	}
	
	private void openLogin() {
		Intent intent = new Intent(getActivity(), SelectLoginActivity.class);
		// Request code 0; the fade animation replaces the default activity transition.
		startActivityForResult(intent, 0);
		getActivity().overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
	}
	
	private void openPmFriends() {
		Intent intent = new Intent(getActivity(), PmFriendsActivity.class);
		startActivity(intent);
	}
    
    /**
     * DeleteConversationListener calls this after removing an item, so adapter already exists;
     * INVISIBLE rather than GONE keeps the empty view's space.
     */
    @Override
    public void onConversationsChanged() {
        broadcastNotificationReply(AppUtils.countUnreadMessages(getActivity()));
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Fetches the list of users the stored account follows, giving its username for both of the
     * first two arguments; refreshing is handed on to ChatListFollowListCallback.
     */
    public void loadFollowList(final boolean refreshing) {
        String userId = AccountManager.getUserSession(getActivity()).getUsername();
		ApiClient.getInstance(getActivity()).getFollowingList(userId, userId, null, true,
                new ChatListFollowListCallback(this, getActivity(), refreshing));
    }
	
	@Override
	public void onClick(View v) {
		// The adapter gives every row view this fragment as its click listener, so row taps arrive
		// here and are told apart by view id.
		switch (v.getId()) {
		case R.id.txt_conversation_delete:
			adapter.showDeleteDialog(v, this);
			break;
		case R.id.area_conversation:
			adapter.openChat(v);
			break;
		case R.id.icon_chat_conversation:
			adapter.onConversationClick(v);
			break;
		case R.id.txt_no_conversation:
			openLogin();
			break;
		case R.id.friends_button:
			openPmFriends();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_chat_list, container, false);
        
        friendsButton = root.findViewById(R.id.friends_button);
        friendsButton.setOnClickListener(this);
		emptyView = root.findViewById(R.id.empty_view);
        
        listView = (ListView)root.findViewById(R.id.chat_message_list);
        // Header and footer are added before initAdapter calls setAdapter, which older platform
        // versions require.
        listView.addHeaderView(inflater.inflate(R.layout.swipe_list_header, listView, false));
        listView.addFooterView(inflater.inflate(R.layout.swipe_list_header, listView, false));
        
        loggedOutView = root.findViewById(R.id.logged_out_view);
        root.findViewById(R.id.txt_no_conversation).setOnClickListener(this);
        
        // The follow list is loaded here on creation as well as on each onResume.
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
        	loadFollowList(false);
        }
        // Created here so it exists by the time onStart registers it.
        messageListener = new ChatListEventListener(this);
        
		return root;
	}

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; the two branches set opposite visibilities for the logged-out
        // view and the friends button.
        if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
            if (adapter == null) {
                initAdapter();
            }
            loginIfNeeded();
            // refresh conversation list
            loadFollowList(true);
            loggedOutView.setVisibility(View.INVISIBLE);
            friendsButton.setVisibility(View.VISIBLE);
        } else {
            if (adapter != null) {
                // reload clears the items and, with no logged-in session, leaves the list empty.
                adapter.reload();
            }
            // GONE hides the empty view so that only the logged-out view shows.
            emptyView.setVisibility(View.GONE);
            loggedOutView.setVisibility(View.VISIBLE);
            friendsButton.setVisibility(View.INVISIBLE);
        }
        // Added on each resume and removed in onStop.
        MessageNotifier.getInstance().addActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        EMChatManager.getInstance().registerEventListener(messageListener,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage });
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(messageListener);
        MessageNotifier.getInstance().removeActivity(getActivity());
    }
}
