/*
 * Supplies MessageFragment's two pager pages: a chat list at position 0 and a notification list at
 * position 1. Each time the pager instantiates a page, the fragment it returns is stored back on
 * MessageFragment. Those fields then point to the instance the FragmentManager holds, which may be
 * an existing one rather than one newly built by getItem.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

class MessagePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
	
	final MessageFragment fragment;

	public MessagePagerAdapter(MessageFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment frag = null;
		switch (position) {
			case 0:
				frag = new ChatListFragment();
				break;
			case 1:
				// A nonzero notificationFlag is passed through newInstance; 0 uses the plain
				// constructor.
				frag = fragment.notificationFlag != 0 ? NotificationFragment.newInstance(fragment.notificationFlag) : new NotificationFragment();
				break;
			default:
				break;
		}
		return frag;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object frag = super.instantiateItem(container, position);
		switch (position) {
			case 0:
				fragment.chatFragment = (ChatListFragment) frag;
				break;
			case 1:
				fragment.notificationFragment = (NotificationFragment) frag;
				break;
			default:
				break;
		}
		return frag;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
