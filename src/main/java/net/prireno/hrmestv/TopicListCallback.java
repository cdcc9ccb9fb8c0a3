/*
 * Receives the duel topic list for CreateDuelActivity. On success it creates or fills the topic
 * gallery adapter, caches the topics in TopicManager, rebuilds the template list for the selected
 * topic and restores the gallery selection. On error it only logs. Finishing clears the activity's
 * progressRequest and, when shouldRefresh is set, ends the refresh indicator 300 ms later through
 * TopicRefreshRunnable.
 */
package net.prireno.hrmestv;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import java.util.List;

import net.prireno.hrmestv.cache.TopicManager;
import net.prireno.hrmestv.model.TopicModel;
import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class TopicListCallback implements ResponseListener<List<TopicResponse>> {
    final CreateDuelActivity activity;
    final TopicManager topicRepo;
    final boolean shouldRefresh;
    final IPullToRefresh refreshLayout;

    TopicListCallback(CreateDuelActivity activity,
                      TopicManager topicRepo,
                      boolean shouldRefresh,
                      IPullToRefresh refreshLayout) {
        this.activity = activity;
        this.topicRepo = topicRepo;
        this.shouldRefresh = shouldRefresh;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<TopicResponse> response) {
        // The first response creates and attaches the adapter; later responses swap its topics in
        // place.
        if (this.activity.topicAdapter == null) {
            this.activity.topicAdapter = new TopicListAdapter(this.activity, response);
            this.activity.gallery.setAdapter(this.activity.topicAdapter);
        } else {
            this.activity.topicAdapter.setTopics(response);
        }
        this.topicRepo.updateTopics(new TopicModel(response));
        // The selected index is kept below the response size here. An empty response clears the
        // template list instead.
        int selectedIndex = this.activity.topicAdapter.getSelectedIndex();
        if (!response.isEmpty()) {
            // Clamping example: selected index 5 with 3 topics becomes 2. The templates then come
            // from the cache's map for that topic's id.
            selectedIndex = Math.min(selectedIndex, response.size() - 1);
            String topicId = response.get(selectedIndex).getId();
            this.activity.templateAdapter = new TemplateListAdapter(this.activity,
                    this.topicRepo.getTemplatesByTopic().get(topicId));
            this.activity.listView.setAdapter(this.activity.templateAdapter);
        } else if (this.activity.templateAdapter != null) {
            this.activity.templateAdapter.setTemplates(null);
        }
        // Selected last: onItemSelected may run at once, and it fills templateAdapter.
        this.activity.gallery.setSelection(selectedIndex);
    }

    @Override
    public void onError(ApiError error) {
        // Failures leave the current adapters and selection untouched.
        Log.e("PRIRENO_DEBUG", "Failed to get duel topic list");
    }

    @Override
    public void onFinish() {
        this.activity.progressRequest = null;
        // The indicator is ended only when shouldRefresh is set, through a 300 ms post on the list
        // view.
        if (this.shouldRefresh) {
            ((ListView) this.refreshLayout.getRefreshableView()).postDelayed(
                    new TopicRefreshRunnable(this),
                    300);
        }
    }
}
