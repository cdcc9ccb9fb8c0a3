/*
 * Turns incoming chat messages into status-bar notifications with vibration and sound. init must
 * run first: it stores the Application context and the notification and vibrator services, and
 * publishes the instance returned by getInstance. registerListener then attaches a
 * MessageEventListener to EMChatManager. Non-silent new and offline messages reach
 * buildAndPostNotification, which keeps unread and distinct-sender counts until resetUnread, and
 * each batch ends in vibrateAndRing, limited to once per second.
 */
package net.prireno.hrmestv.cache;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.prireno.hrmestv.PmChatActivity;
import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;

public class MessageNotifier {

	private static Context appContext;

	private NotificationManager notificationManager = null;

	/**
	 * Distinct sender ids since the last resetUnread; its size is the sender count shown in the
	 * notification text.
	 */
	private HashSet<String> senderIds = new HashSet<String>();

	private int unreadCount = 0;

	List<Activity> activities = new ArrayList<Activity>();

	private Vibrator vibrator;

	/**
	 * Created on first use; package access lets RingtoneStopper read it from its own thread.
	 */
	Ringtone ringtone = null;

	private static MessageNotifier instance = null;

	private long lastVibrateTime;

	public static MessageNotifier getInstance() {
		return instance;
	}

	synchronized void onNewMessage(EMMessage message) {
		// 判读app是否在后台
		if (!EMChatManager.getInstance().isSlientMessage(message)) {
			// In the background the message is counted and posted under id 341; in the foreground
			// the notification is only posted and withdrawn, and nothing is counted.
			if (!EasyUtils.isAppRunningForeground(appContext)) {
				showNotification(message, false);
			} else {
				showNotification(message, true);
			}

			vibrateAndRing();
		}
	}

	private void showNotification(EMMessage message, boolean updateNotification) {
		buildAndPostNotification(message, updateNotification, true);
	}

	private void buildAndPostNotification(EMMessage message,
			boolean updateNotification, boolean showAlert) {
		// 点击这条消息，跳到对应的聊天活动
		Follow follow = findFollow(message);

		try {
			// 在通知栏上展示
			String from = follow.getNick()
					+ message.getBody().toString().replace("txt", "");

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					appContext).setSmallIcon(appContext.getApplicationInfo().icon).setWhen(System.currentTimeMillis()).setAutoCancel(true);

			Intent intent = new Intent(appContext, PmChatActivity.class);
			intent.putExtra("targetUsername", follow.getUsername());
			intent.putExtra("targetNick", follow.getNick());
			intent.putExtra("targetProfileImage", follow.getProfileImage());

			// Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each notification
			// replaces the extras of the same PendingIntent, so a tap opens the chat of the latest
			// sender.
			PendingIntent pendingIntent = PendingIntent.getActivity(appContext,
					341, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// Counting here covers only single new messages shown in the background; offline
			// batches pass showAlert false because showOfflineNotification has already counted
			// them.
			if (showAlert && !updateNotification) {

				unreadCount++;

				senderIds.add(message.getFrom());
			}
	
			int numSenders = senderIds.size();
			// Example: three unread messages from two senders fill the string with "2" and then
			// "3".
			String subject = String
					.format(appContext
							.getResources()
							.getString(
									R.string.notification_unread_messages),
							Integer.toString(numSenders),
							Integer.toString(unreadCount));

			mBuilder.setTicker(from);

			mBuilder.setContentTitle(from);

			mBuilder.setContentText(subject);

			mBuilder.setContentIntent(pendingIntent);

            mBuilder.setNumber(unreadCount);

			Notification notification = mBuilder.getNotification();

			if (updateNotification) {
                // Posted under 365 and cancelled at once, so the lasting notification under 341
                // and its counts stay as they were.
                notificationManager.notify(365, notification);
                notificationManager.cancel(365);
			} else {
				notificationManager.notify(341, notification);
			}
		} catch (Exception e) {
			// Any exception while building only prints its trace, and nothing is posted.
			e.printStackTrace();
		}
	}

	synchronized void onOfflineMessages(List<EMMessage> messages) {
		// Needs a non-empty list; the last message alone decides whether the batch is silent and
		// supplies the sender shown.
		if (!EMChatManager.getInstance().isSlientMessage(
				messages.get(messages.size() - 1))) {
			// 判读app是否在后台
			if (!EasyUtils.isAppRunningForeground(appContext)) {

				showOfflineNotification(messages, false);
			} else {

				showOfflineNotification(messages, true);
			}

			vibrateAndRing();
		}
	}

	private void showOfflineNotification(List<EMMessage> messages,
			boolean updateNotification) {
		for (EMMessage message : messages) {
			if (!updateNotification) {
				unreadCount++;

				senderIds.add(message.getFrom());
			}
		}

		buildAndPostNotification(messages.get(messages.size() - 1),
				updateNotification, false);
	}

	private Follow findFollow(EMMessage message) {
		Follow follow = null;
		for (Follow item : AccountManager.getFriendManager(appContext)
				.getFollows()) {
			if (item.getUsername().equals(message.getUserName())) {
				follow = item;
				break;
			}
		}

		return follow;
	}

	private void vibrateAndRing() {
		// lastVibrateTime starts at 0, so the first call always goes ahead; calls within 1000 ms
		// of the last one return with no sound or vibration.
		if (System.currentTimeMillis() - lastVibrateTime < 1000) {
			return;
		}

		try {
			lastVibrateTime = System.currentTimeMillis();

			// Pattern in ms: no delay, vibrate 180, pause 80, vibrate 120; -1 plays it once.
			long pattern[] = { 0, 180, 80, 120 };
			vibrator.vibrate(pattern, -1);

			if (ringtone == null) {
				Uri notificationSound = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				ringtone = RingtoneManager.getRingtone(appContext,
						notificationSound);

				// If no default notification sound resolves, the vibration has already run and the
				// sound is skipped; the next call looks the sound up again.
				if (ringtone == null) {
					return;
				}
			}

			if (!ringtone.isPlaying()) {
				String vendor = Build.MANUFACTURER;
				ringtone.play();
				// For manufacturers that match this check, a RingtoneStopper thread stops the tone
				// after 3 seconds.
				if (vendor != null && vendor.toLowerCase().contains("samsung")) {
					(new RingtoneStopper(this)).start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			// New activities go to the front, and one that is already in the list is not added
			// again.
			activities.add(0, activity);
		}
	}

	public void init(Application appContext) {
		MessageNotifier.appContext = appContext;
		this.notificationManager = (NotificationManager) appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		vibrator = (Vibrator) MessageNotifier.appContext
				.getSystemService(Context.VIBRATOR_SERVICE);

		instance = this;
	}

	public void resetUnread() {
		unreadCount = 0;
		senderIds.clear();
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void registerListener() {
		MessageEventListener messageListener = new MessageEventListener(this);
		EMChatManager.getInstance().registerEventListener(messageListener);
	}

}
