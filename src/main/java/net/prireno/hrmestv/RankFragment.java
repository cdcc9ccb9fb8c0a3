/*
 * Shows the ranking list with a title header, plus a back-to-top view whose visibility
 * RankScrollListener controls. The adapter is created lazily in onResume and attached again on
 * every resume. After that, the scroll position saved when a row was tapped is restored. Tapping a
 * row opens that user's profile through AccountManager.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.RankUserinfoResponse;

public class RankFragment extends Fragment implements AdapterView.OnItemClickListener {
    private RankAdapter adapter;
    /**
     * Position and pixel offset of the first visible row, saved before leaving for a profile; both
     * reset to 0 once they are applied.
     */
    private int savedPosition = 0;
    private int savedOffset = 0;

    private ListView listView;
    View header;
    View backToTopView;

    private void saveScrollPosition() {
        savedPosition = listView.getFirstVisiblePosition();
        // getTop of the first child is zero or negative when that row is partly scrolled off. An
        // empty list has no child, so the saved offset is 0.
        View view = listView.getChildAt(0);
        savedOffset = view == null ? 0 : view.getTop();
    }

    private void restoreScrollPosition() {
        listView.setSelectionFromTop(savedPosition, savedOffset);
        // The reset makes a later resume without a fresh save return to the top instead of the old
        // place.
        savedPosition = 0;
        savedOffset = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_ranking, container, false);
        listView = (ListView) rootView.findViewById(R.id.view_user_ranks);
        header = inflater.inflate(R.layout.list_header_rank, listView, false);
        TextView headerText = (TextView) header.findViewById(R.id.txt_title);
        headerText.setText(getString(R.string.header_ranking));
        // The header takes list position 0, which shifts every adapter row down by one.
        listView.addHeaderView(header);
        listView.setOnItemClickListener(this);

        backToTopView = rootView.findViewById(R.id.btn_rank_list_back_to_top);

        listView.setOnScrollListener(new RankScrollListener(this));

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header. A tap at list position 3 maps to adapter item 2.
        if (position == 0)
            return;
        if (getActivity() == null)
            return;

        // The position is saved before leaving so that onResume can return the list to the same
        // place.
        saveScrollPosition();
        RankUserinfoResponse user = (RankUserinfoResponse) adapter.getItem(position - 1);
        AccountManager.openUserProfile(getActivity(), user.getUsername(), user.getNick(), user.getProfileImage());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() == null)
            return;

        // The adapter is kept across resumes so the rankings are not requested again.
        // restoreScrollPosition must run after setAdapter, which puts the list back at the top.
        if (adapter == null)
            adapter = new RankAdapter(getActivity());

        listView.setAdapter(adapter);
        restoreScrollPosition();
    }
}
