/*
 * Builds three tab views, three unread dots and a non-swipeable pager from the layout, then opens
 * the tab given in the arguments. Tab clicks switch the pager page, mark only that tab as selected
 * and record its index in Counters. Unread dots are recomputed from three account caches after
 * every click and on each resume.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.view.NoScrollViewPager;

/**
 * Notifications page of the messages tab (MessageFragment page 1): replies, likes and new
 * followers, one tab each with an unread dot. The selected tab goes to Counters' third count,
 * which MainActivity hands back as bottomNotificationFlag.
 */
public class NotificationFragment extends Fragment implements View.OnClickListener {

    /**
     * bottomNotificationFlag must be 0, 1 or 2, the tab to open.
     */
    public static NotificationFragment newInstance(int bottomNotificationFlag) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        // The flag is kept in the arguments so it survives recreation of the fragment, and
        // onCreateView reads it back.
        bundle.putInt("bottomNotificationFlag", bottomNotificationFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private NoScrollViewPager pager;
    private View[] tabViews;
    private View[] unreadDots;

    private void selectTab(int position) {
        pager.setCurrentItem(position);
        // Every tab's selected state is rewritten, so only the chosen tab stays selected and the
        // others are cleared.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(position == i);
        }
        Counters.getInstance().setThirdCount(position);
    }

    /**
     * Each dot shows while its cache holds an unread count from the server.
     */
    private void updateUnreadDots() {
        boolean loggedIn = AccountManager.getUserSession(getActivity()).isLoggedIn();
        // Counts are indexed like unreadDots and tabViews: chat cache for replies, group cache for
        // likes, contact cache for followers.
        int[] counts = {
                AccountManager.getChatManager(getActivity()).getUnreadCount(),
                AccountManager.getGroupManager(getActivity()).getUnreadCount(),
                AccountManager.getContactManager(getActivity()).getUnreadCount()
        };
        for (int i = 0; i < unreadDots.length; i++) {
            // Signed out, every dot hides whatever the counts are.
            unreadDots[i].setVisibility(loggedIn && counts[i] != 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tab_reply:
                selectTab(0);
                break;
            case R.id.layout_tab_like:
                selectTab(1);
                break;
            case R.id.layout_tab_followed:
                selectTab(2);
                break;
        }
        // Dots are refreshed even when the clicked view matched no tab.
        updateUnreadDots();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        tabViews = new View[3];
        tabViews[0] = view.findViewById(R.id.layout_tab_reply);
        tabViews[1] = view.findViewById(R.id.layout_tab_like);
        tabViews[2] = view.findViewById(R.id.layout_tab_followed);
        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        unreadDots = new View[3];
        unreadDots[0] = view.findViewById(R.id.view_unread_notification_reply);
        unreadDots[1] = view.findViewById(R.id.view_unread_notification_like);
        unreadDots[2] = view.findViewById(R.id.view_unread_notification_followed);

        pager = (NoScrollViewPager) view.findViewById(R.id.pager_notification);
        pager.setAdapter(new NotificationPagerAdapter(getChildFragmentManager()));
        // All three pages stay alive once created.
        pager.setOffscreenPageLimit(2);

        Bundle bundle = getArguments();
        // Without arguments the reply tab, index 0, opens, and tabViews[position] below needs the
        // flag to be within 0 to 2.
        int position = bundle != null ? bundle.getInt("bottomNotificationFlag") : 0;
        pager.setCurrentItem(position);
        // Only the selected look is set here, and Counters is not written until a tab is clicked.
        tabViews[position].setSelected(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadDots();
    }
}
