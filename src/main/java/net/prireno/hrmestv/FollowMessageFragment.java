/*
 * Shows the followed-messages list inside a pull-to-refresh view, with an empty view and a login
 * view over it. Each onResume builds a new MessageListAdapter from the cached messages; when
 * logged in it refreshes, attaches the adapter and restores the saved scroll, otherwise it shows
 * an empty list and the login view. Row taps arrive through onClick and are passed to the adapter
 * by view id, and the adapter reports back through onConversationsChanged and onListLoaded.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.NotificationFollowedCache;
import net.prireno.hrmestv.model.Message;
import net.prireno.hrmestv.view.LoadMoreCell;

public class FollowMessageFragment extends Fragment
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>,
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    ListLoadedListener,
    ListUpdateListener {
  private MessageListAdapter adapter;
  private ListView listView;
  private PullToRefreshListView refreshView;
  private View emptyView, loginView;

  /**
   * Saved when a message is opened and applied on the next logged-in resume, then reset to 0.
   */
  private int scrollPosition = 0;
  private int offset = 0;

  private void saveScrollPosition() {
    scrollPosition = listView.getFirstVisiblePosition();
    View view = listView.getChildAt(0);
    // Pixel offset of the first visible child's top edge, so a row cut off at the top is restored
    // cut off the same way.
    offset = (view == null) ? 0 : view.getTop();
  }

  private void restoreScrollPosition() {
    listView.setSelectionFromTop(scrollPosition, offset);
    scrollPosition = offset = 0;
  }

  private void openLoginScreen() {
    Intent intent = new Intent(getActivity(), SelectLoginActivity.class);
    // Request code 0; the slide-down animation plays with the new screen.
    startActivityForResult(intent, 0);
    getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.empty);
  }

  @Override
  public void onConversationsChanged() {
    updateEmptyView();
  }

  @Override
  public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> listRefreshable) {
    // The activity must implement ReadyListener.
    adapter.refresh(listRefreshable, (ReadyListener) getActivity(), this);

    // A count above 1 means at least one message besides the footer row.
    if (adapter.getCount() > 1) {
      hideEmptyView();
    }
  }

  public void updateEmptyView() {
    NotificationFollowedCache messageStore = AccountManager.getContactManager(getActivity());

    // Driven by the store's count rather than the adapter, so it reflects deletions already
    // applied to the store.
    if (messageStore.getMessageCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.INVISIBLE);
    }
  }

  public void hideEmptyView() {
    emptyView.setVisibility(View.INVISIBLE);
  }

  public void refreshAdapter() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onListLoaded() {
    // A count of 1 is only the footer: no messages were loaded.
    if (adapter.getCount() == 1) {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cell_message:
        adapter.onMessageClick(v);
        // Saved after the click so that returning from the profile lands on the same row.
        saveScrollPosition();
        break;
      case R.id.cell_message_delete:
        adapter.showDeleteDialog(v, this);
        break;
      case R.id.cell_login:
        openLoginScreen();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.content_message, container, false);
    emptyView = view.findViewById(R.id.content_empty);
    refreshView = (PullToRefreshListView) view.findViewById(R.id.content_messages);
    listView = refreshView.getRefreshableView();
    // Alignment cells at both ends shift ListView positions by one against adapter positions.
    listView.addHeaderView(inflater.inflate(R.layout.cell_alignment, listView, false));
    listView.addFooterView(inflater.inflate(R.layout.cell_alignment, listView, false));
    listView.setOnItemClickListener(this);

    loginView = view.findViewById(R.id.content_login);
    view.findViewById(R.id.cell_login).setOnClickListener(this);

    return view;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (view instanceof LoadMoreCell) {
      // Position 0 loads without the empty-result toast; any other position asks for it.
      if (position == 0) {
        adapter.loadMore(false, (ReadyListener) getActivity());
      } else {
        adapter.loadMore(true, (ReadyListener) getActivity());
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Logged-out users get an empty list; otherwise the store's cached messages are shown first.
    List<Message> messages =
        !AccountManager.getUserSession(getActivity()).isLoggedIn() ? new ArrayList<Message>()
            : AccountManager.getContactManager(getActivity()).getMessages();

    DisplayMetrics display = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
    // Screen width lets the adapter size each row's content to the full screen.
    adapter = new MessageListAdapter(getActivity(), this, listView, messages, display.widthPixels);

    if (AccountManager.getUserSession(getActivity()).isLoggedIn()) {
      // The refresh starts before the adapter is attached to the list.
      onRefresh(refreshView);
      listView.setAdapter(adapter);
      refreshView.setOnRefreshListener(this);
      loginView.setVisibility(View.INVISIBLE);
      restoreScrollPosition();
    } else {
      listView.setAdapter(adapter);
      emptyView.setVisibility(View.INVISIBLE);
      loginView.setVisibility(View.VISIBLE);
    }
  }
}
