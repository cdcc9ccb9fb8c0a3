/*
 * Lists duel topics in a Gallery and the selected topic's templates in a pull-to-refresh list, and
 * starts CreateDuelInstanceActivity with the id of a tapped template. Topics are fetched through
 * ApiClient on every resume and on pull-to-refresh, and TopicListCallback is given the
 * TopicManager. Selecting a topic marks it in topicAdapter and reads its templates from the
 * TopicManager map keyed by topic id. The latest topic request is kept so onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.IPullToRefresh;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.List;

import net.prireno.hrmestv.cache.TopicManager;
import net.prireno.hrmestv.model.net.TemplateResponse;
import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class CreateDuelActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnRefreshListener<ListView> {

    private PullToRefreshListView refreshListView;
    ListView listView;
    Gallery gallery;
    TopicListAdapter topicAdapter;
    TemplateListAdapter templateAdapter;

	ProgressRequest<?> progressRequest;

    private void loadTemplates(long id) {
        // The gallery's item id is used as the index into topicAdapter.
        TopicResponse topic = (TopicResponse) topicAdapter.getItem((int) id);
        // An empty map leaves the current template list untouched. A topic missing from a
        // non-empty map passes null to setTemplates.
        if (!TopicManager.getInstance(this).getTemplatesByTopic().isEmpty()) {
            List<TemplateResponse> templates = TopicManager.getInstance(this).getTemplatesByTopic().get(topic.getId());
            templateAdapter.setTemplates(templates);
        }
    }

    private void loadTopics(boolean refresh, IPullToRefresh<ListView> refreshView) {
        final TopicManager topicManager = TopicManager.getInstance(this);
        ApiClient apiClient = ApiClient.getInstance(this);
        progressRequest = apiClient.getTopics(
                new TopicListCallback(this, topicManager, refresh, refreshView));
        // Only the non-refresh load from onResume queues DuelTopicScrollRunnable on the list's UI
        // thread; a pull-to-refresh does not.
        if (!refresh) {
            listView.post(new DuelTopicScrollRunnable(this));
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadTopics(true,  refreshView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_duel);

        refreshListView = (PullToRefreshListView) findViewById(R.id.template_list);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        // The spacing header and footer are added as list rows with item id -1, which onItemClick
        // skips.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_spacing_header, listView, false));
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.item_spacing_footer, listView, false));

        gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setOnItemSelectedListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Negative ids belong to the header and footer rows. For template rows the id, not the
        // position, indexes templateAdapter, since position also counts the header.
        if (id >= 0) {
            TemplateResponse response = (TemplateResponse) templateAdapter.getItem((int) id);
            Intent intent = new Intent(this, CreateDuelInstanceActivity.class);
            intent.putExtra("templateId", response.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        topicAdapter.setSelectedIndex(position);
        loadTemplates(id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTopics(false, refreshListView);
    }
    
    @Override
	protected void onStop() {
		super.onStop();

		if (progressRequest != null) {
			progressRequest.cancel();
		}
	}
}
