/*
 * Tracks whether the app is in the foreground by holding a weak reference to the current Activity.
 * setActivity and clearActivity replace that reference and recompute the state, and any change
 * queues message 1 on ForegroundHandler, which later calls notifyListeners with whatever state
 * holds then. getInfo returns one shared instance, created on first use.
 */
package net.prireno.hrmestv.cache;

import android.app.Activity;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 该类的主要目的: 监控程序是否在前台运行,主要功能就是, 对一个Activity进行监控, 只要不为Null并不销毁,监控为TRUE, 如果为Null或销毁就为False
 */
public class ForegroundMonitor
{
	/**
	 * 监听对象, 也就是看看这个程序是否在前台
	 */
	private Set<ForegroundListener> listeners;
	
	/**
	 * 状态
	 */
	ForegroundState state;
	
	/**
	 * 句柄
	 */
	private ForegroundHandler handler;
	
	/**
	 * 计数器
	 */
	private int counter;
	
	/**
	 * Activity引用
	 */
	private Reference<Activity> activityRef;
	
	/**
	 * 构造函数
	 */
	private ForegroundMonitor()
	{
		this.listeners = new HashSet<ForegroundListener>();
		this.state = ForegroundState.NOT_IN_FOREGROUND;
		this.counter = 0;
		this.handler = new ForegroundHandler(this, Looper.getMainLooper());
	}
	
	/**
	 * 前台信息一个
	 */
	private static ForegroundMonitor instance = null;
	
	/**
	 * 获得进程信息
	 * 
	 * @return 返回一个ForegroundMonitor..
	 */
	public static ForegroundMonitor getInfo()
	{
		if (instance == null)
			instance = new ForegroundMonitor();
		return instance;
	}
	
	/**
	 * 通知Listener前台状态
	 * 
	 * @param state 状态
	 */
	void notifyListeners(ForegroundState state)
	{
		ForegroundListener listener = null;
		// The update clause runs the callback after each next() in the body, so every listener is
		// called once, in HashSet order.
		for (Iterator<ForegroundListener> iterator = listeners.iterator(); iterator.hasNext(); listener
				.onForegroundChanged(state))
		{
			listener = iterator.next();
		}
		
	}
	
	private void updateState()
	{
		ForegroundState oldState = state;
		// The weak reference yields null once the Activity has been collected, which counts as not
		// in the foreground at the next recompute.
		boolean isReady = isReady() != null;
		state = isReady ? ForegroundState.IN_FOREGROUND
				: ForegroundState.NOT_IN_FOREGROUND;
		if (state != oldState)
			scheduleNotify();
	}
	
	private void scheduleNotify()
	{
		// Example: going to the background queues message 1 with a 200 ms delay; if setActivity
		// restores the foreground before it runs, hasMessages is true and the message is removed,
		// so listeners hear of neither change.
		if (handler.hasMessages(1))
			handler.removeMessages(1);
		else if (state == ForegroundState.IN_FOREGROUND)
			handler.sendEmptyMessage(1);
		else
			// 切到后台时延迟通知
			handler.sendEmptyMessageDelayed(1, 200L);
	}
	
	public void setCounter(int i)
	{
		counter = i;
	}
	
	public void setActivity(Activity activity)
	{
		if (activityRef != null)
			activityRef.clear();
		activityRef = new WeakReference<Activity>(activity);
		updateState();
	}
	
	public void addListener(ForegroundListener listener)
	{
		listeners.add(listener);
	}
	
	public Activity isReady()
	{
		return activityRef == null ? null : activityRef.get();
	}
	
	/**
	 * 清理一个Activity
	 * 
	 * @param activity activity引用
	 */
	public void clearActivity(Activity activity)
	{
		// The reference is dropped only while it still points at this activity, so a late clear
		// from an older Activity does not undo a newer setActivity.
		if (activityRef != null && activity == activityRef.get())
		{
			activityRef.clear();
			activityRef = null;
		}
		updateState();
	}
	
	/**
	 * 删除监听事件
	 * 
	 * @param listener listener
	 */
	public void removeListener(ForegroundListener listener)
	{
		listeners.remove(listener);
	}
	
	public int getCounter()
	{
		return counter;
	}
}
