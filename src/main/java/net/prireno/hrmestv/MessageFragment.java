package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.BadgeView;
import net.prireno.hrmestv.view.NoScrollViewPager;

public class MessageFragment extends Fragment implements View.OnClickListener {
	
	private NoScrollViewPager viewPager;
	private View[] tabViews;
	private MessageBroadcastReceiver receiver;
	private EMEventListener eventListener;
	ChatListFragment chatFragment;
	NotificationFragment notificationFragment;
	BadgeView messageBadge;
	private View notificationDot;
	int notificationFlag;
	
	public static MessageFragment newInstance(String fragmentName, int messageTag, int notifTag) {
		MessageFragment fragment = new MessageFragment();
		Bundle arg = new Bundle();
		arg.putString("fragment", fragmentName);
		arg.putInt("bottomMessageFlag", messageTag);
		arg.putInt("bottomNotificationFlag", notifTag);
		fragment.setArguments(arg);
		return fragment;
	}
	
	private void fetchUnreadCount() {
		if (AccountManager.getInstance(getActivity()).getUserSession().isLoggedIn()) {
			ApiClient.getInstance(getActivity()).getUnreadCount(AccountManager.getUserSession(getActivity()), 
				new UnreadCountCallback(this, getActivity()));
		}
	}
	
	final void sendReplyBroadcast(int count) {
		Intent mIntent = new Intent();
		mIntent.setAction("net.prireno.hrmestv.pm");
		mIntent.putExtra("notificationReply", count);
		getActivity().sendBroadcast(mIntent);
	}
	
	final void updateDotVisibility(boolean isSystem, UnreadNotificationResponse res) {
		boolean visible = false;
		if(isSystem) {
			if (res.getUnreadReplyCount() != 0 || res.getUnreadLikeCount() != 0 || res.getUnreadFollowedCount() != 0) {
                visible = true;
            }
            if(!visible) {
                visible = AppUtils.isStepCompleted(3, getActivity());
            }
		} else {
			if(AccountManager.getChatManager(getActivity()).getUnreadCount() != 0 
				|| AccountManager.getGroupManager(getActivity()).getUnreadCount() != 0 
				|| AccountManager.getContactManager(getActivity()).getUnreadCount() != 0) {
                visible = true;
            }
			if(!visible) {
                visible = AppUtils.isStepCompleted(3, getActivity());
            }
		}
		if(visible) {
            notificationDot.setVisibility(View.VISIBLE);
        } else {
            notificationDot.setVisibility(View.INVISIBLE);
        }
	}
	
	final void updateBadge(int count) {
		messageBadge.setValue(count);
		messageBadge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	private void selectTab(int index) {
		viewPager.setCurrentItem(index);
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected((index == i));
		}
		
		Counters.getInstance().setSecondCount(index);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_chat_tab:
				selectTab(0);
				break;
			case R.id.button_notification_tab:
				selectTab(1);
				break;
			default:
				Log.w("PRIRENO_DEBUG", "MessageFragment: Unknown click event from id=" 
					+ v.getId() + ", tag=" + v.getTag());
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = new MessageBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("net.prireno.hrmestv.message.notification");
		filter.addAction("net.prireno.hrmestv.notification");
		filter.addAction("net.prireno.hrmestv.pm");
		filter.addAction("net.prireno.hrmestv.loginAccount");
		getActivity().registerReceiver(receiver, filter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflate and init layout
		View result = inflater.inflate(R.layout.fragment_message, container, false);
		
		tabViews = new View[2];
		tabViews[0] = result.findViewById(R.id.button_chat_tab);
		tabViews[1] = result.findViewById(R.id.button_notification_tab);
		for (View tabView : tabViews) {
			tabView.setOnClickListener(this);
		}
		viewPager = (NoScrollViewPager) result.findViewById(R.id.message_view_pager);
		viewPager.setAdapter(new MessagePagerAdapter(this, getChildFragmentManager()));
		
		Bundle arg = getArguments();
		if(arg != null) {
            notificationFlag = arg.getInt("bottomNotificationFlag");
            if("fragmentName".equals(arg.getString("fragment")) || 
            		arg.getInt("bottomMessageFlag") == 1) {
                viewPager.setCurrentItem(1);
                tabViews[1].setSelected(true);
            }
		} else {
			viewPager.setCurrentItem(0);
			tabViews[0].setSelected(true);
		}

		notificationDot = result.findViewById(R.id.dot_message_tab);
		messageBadge = (BadgeView) result.findViewById(R.id.badge_message_tab);
		eventListener = new MessageEventListener(this);
		
		return result;
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!AccountManager.getUserSession(getActivity()).isLoggedIn()) {
			messageBadge.setVisibility(View.INVISIBLE);
			notificationDot.setVisibility(View.INVISIBLE);
		} else {
			fetchUnreadCount();
			sendReplyBroadcast(AppUtils.countUnreadMessages(getActivity()));
			updateBadge(AppUtils.countUnreadMessages(getActivity()));
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		EMChatManager.getInstance().registerEventListener(eventListener, 
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage });
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(eventListener);
	}
	
}
