/*
 * Sets up the app process. onCreate installs a crash handler and then, only in the main process,
 * starts the chat SDK, message notifier, foreground monitor, SMS SDK, counters and the Twitter
 * kits. While the app is in the foreground, the push socket stays connected and a connectivity
 * receiver is registered. Going to the background disconnects the socket, unregisters the receiver
 * and clears loggedIn. setLoggedIn(true) resets Counters and commits ValueTracker, as onCreate
 * also does.
 */
package net.prireno.hrmestv;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import java.util.List;

import cn.smssdk.SMSSDK;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.Fabric;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.cache.ForegroundListener;
import net.prireno.hrmestv.cache.ForegroundMonitor;
import net.prireno.hrmestv.cache.ForegroundState;
import net.prireno.hrmestv.cache.MessageNotifier;
import net.prireno.hrmestv.cache.ValueTracker;
import net.prireno.hrmestv.network.PushWebSocket;

public class PrirenoApplication extends MultiDexApplication implements ForegroundListener{
	Thread.UncaughtExceptionHandler defaultExceptionHandler;
	public MessageNotifier activityTracker = new MessageNotifier();
	private boolean loggedIn;
	private static String connectivityAction = ConnectivityManager.CONNECTIVITY_ACTION;
	private NetworkStateReceiver connectivityReceiver = new NetworkStateReceiver(this);
	private boolean chatReady;
	
	/**
	 * Scans the running processes for pid and returns that process's name, or null when none
	 * matches.
	 */
	private String getProcessName(int pid){
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
		for (RunningAppProcessInfo runningAppProcessInfo : processInfos) {
			if (runningAppProcessInfo.pid == pid) {
				return runningAppProcessInfo.processName;
			}
		}
		return null;
	}
	
	@Override
	public void onForegroundChanged(ForegroundState newState) {
		Log.d("PRIRENO_DEBUG", "onAppForegroundStateChange newState= " + newState);
		if(ForegroundState.IN_FOREGROUND == newState){
			// Marks the socket active before connecting. A signed-in session supplies its token
			// and username; otherwise only the device id is sent.
			PushWebSocket.getInstance(this).setActive(true);
			if (!PushWebSocket.getInstance(this).isConnected()) {
				AccountStore session = AccountManager.getInstance(this).getUserSession();
				if (session.isLoggedIn()) {
					PushWebSocket.getInstance(this).connect(AppUtils.getDeviceId2(this), session.getSession(), session.getUsername());
				}else {
					PushWebSocket.getInstance(this).connect(AppUtils.getDeviceId2(this), null, null);
				}
			}
			IntentFilter filter = new IntentFilter();
	        filter.addAction(connectivityAction);
			registerReceiver(connectivityReceiver, filter);
		}else {
			PushWebSocket.getInstance(this).setActive(false);
			if(PushWebSocket.getInstance(this).isConnected()){
				PushWebSocket.getInstance(this).disconnect();
			}
			unregisterReceiver(connectivityReceiver);
			// Leaves the flag false until something calls setLoggedIn(true) again.
			setLoggedIn(false);
		}
	}
	
	public void setLoggedIn(boolean newState){
		loggedIn = newState;
		if (loggedIn) {
			Counters.getInstance().resetAll();
			ValueTracker.getInstance().commit();
		}
	}
	
	public boolean isLoggedIn2(){
		return loggedIn;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		//将默认的异常处理handler设置为自己的exceptionhandler，接管所有的exception
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(this));
		int pid = android.os.Process.myPid();
		String processAppName = getApplicationInfo().packageName;
		// When the pid is not listed, the name is null, which also fails equalsIgnoreCase, so that
		// process returns early too.
		String processName = getProcessName(pid);
		// Only the main process initialises the SDKs
		if (!processAppName.equalsIgnoreCase(processName)) {
			Log.i("PRIRENO_DEBUG", "Application.onCreate: enter the service process: " + processName);
			return;
		}
		EMChat.getInstance().init(this);
		if (EMChat.getInstance().isLoggedIn()) {
			EMChatManager.getInstance().loadAllConversations();
		}
		EMChat.getInstance().setDebugMode(true);
		activityTracker.init(this);
		activityTracker.registerListener();
		ForegroundMonitor.getInfo().addListener(this);
		// Set only after the chat SDK and listeners are ready, so it stays false in any other
		// process.
		chatReady = true;
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		Counters.getInstance().resetAll();
		ValueTracker.getInstance().commit();
		TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_KEY",
				"YOUR_TWITTER_SECRET");
		// Fabric.with is called twice with the same auth config: first with Twitter and
		// Crashlytics, then with TwitterCore and TweetComposer.
		Fabric.with(this, new Twitter(authConfig ), new com.crashlytics.android.Crashlytics());
		Fabric.with(this, new TwitterCore(authConfig), new TweetComposer());
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		ForegroundMonitor.getInfo().removeListener(this);
	}
}
