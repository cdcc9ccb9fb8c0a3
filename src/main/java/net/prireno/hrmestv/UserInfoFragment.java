/*
 * Shows the user's gender and birthday in a list that scrolls beneath the profile activity's
 * shared header. A blank spacer as tall as the header sits at list position 0, InfoScrollListener
 * reports scrolling to the activity, and the activity pushes offsets back through scrollToOffset.
 * setGender and setBirthday forward to the adapter, so they must not be called before onCreateView
 * has created it.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Space;

public class UserInfoFragment extends Fragment {
    private ListView listView;
    private static String userId;
    private UserInfoAdapter adapter;

    public static UserInfoFragment newInstance(String user) {
        UserInfoFragment fragment = new UserInfoFragment();
        userId = user;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        int headerHeight = ((UserProfileActivity) getActivity()).getHeaderHeight();
        Space space = new Space(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        space.setLayoutParams(params);
        // The spacer pushes the first real row below the header, and the same height is handed to
        // the scroll listener.
        listView.addHeaderView(space);

        adapter = new UserInfoAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new InfoScrollListener(this, headerHeight));

        return view;
    }

    // Keeps the list's top aligned with the shared profile header offset.
    public void scrollToOffset(int offset, boolean top) {
        View child0 = null;
        if (listView.getFirstVisiblePosition() == 0) {
            child0 = listView.getChildAt(0);
        }

        // With top set the list is only pulled up, when the spacer sits lower than the target,
        // e.g. offset 120 and spacer top -50 give setSelectionFromTop(0, -120); otherwise any
        // mismatch, or a spacer scrolled out of view, resets it.
        if (top) {
            if (child0 != null && child0.getTop() > -offset) {
                listView.setSelectionFromTop(0, -offset);
            }
        } else {
            if (child0 == null || child0.getTop() != -offset) {
                listView.setSelectionFromTop(0, -offset);
            }
        }
    }

    public void setGender(String gender) {
        adapter.setGender(gender);
    }

    public void setBirthday(String birthday) {
        adapter.setBirthday(birthday);
    }
}
