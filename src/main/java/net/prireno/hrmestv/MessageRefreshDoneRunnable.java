/*
 * Posted by the message adapter's refresh when nobody is logged in, ending the pull-to-refresh
 * indicator after 300 ms without any request.
 */
package net.prireno.hrmestv;

class MessageRefreshDoneRunnable implements Runnable {
  final MessageListAdapter owner;
  final com.handmark.pulltorefresh.library.IPullToRefresh view;

  MessageRefreshDoneRunnable(MessageListAdapter messageListAdapter,
      com.handmark.pulltorefresh.library.IPullToRefresh listRefreshable) {
    this.owner = messageListAdapter;
    this.view = listRefreshable;
  }

  @Override
  public void run() {
    view.onRefreshComplete();
  }
}
