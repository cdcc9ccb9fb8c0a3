package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class RefreshCallback extends CancelableToastRequest<MessageResponse> {
    final LikeAdapter owner;
    final ReadyListener loadListener;
    final ListLoadedListener pageListener;
    final IPullToRefresh<ListView> pullList;

    RefreshCallback(LikeAdapter owner, Context context, ReadyListener loadListener, ListLoadedListener pageListener, IPullToRefresh<ListView> pullList) {
        super(context);
        this.owner = owner;
        this.loadListener = loadListener;
        this.pageListener = pageListener;
        this.pullList = pullList;
    }

    @Override
    public void onSuccess(MessageResponse result) {
        owner.hasMore = result.isMore();

        // Only the first refresh that returns messages sets the unread marker. firstLoad is
        // cleared after any successful refresh, even an empty one, so later refreshes never set
        // it.
        if (result.getMessageList().size() != 0 && owner.firstLoad) {
            owner.unreadShown = true;
            owner.cache.setLoading(true);
        }
        owner.firstLoad = false;
        // New messages are prepended, and the whole list is written back to the cache.
        owner.messages.addAll(0, result.getMessageList());
        owner.cache.setMessages(owner.messages);
        owner.notifyDataSetChanged();
        pageListener.onListLoaded();
    }

    @Override
    public void onFinish() {
        // The request is cleared first so a new refresh can start, and then the unread count is
        // checked. Ending the pull and the loading state waits 300 ms.
        owner.refreshRequest = null;
        owner.checkUnread();

        int MSG_INTERVAL = 300;
        pullList.getRefreshableView().postDelayed(new RefreshEndRunnable(this), MSG_INTERVAL);
    }

    @Override
    public boolean isCanceled() {
        owner.requestActivityLoad(loadListener);
        return true;
    }
}
