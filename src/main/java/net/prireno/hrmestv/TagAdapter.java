/*
 * Holds the hot tag list for a popup list view. loadTags starts one request at a time.
 * TagLoadCallback replaces the tags, redraws, and clears loadRequest when done, while
 * LoadTagsRunnable, posted to the list view, shows that request's progress popup. getView reuses
 * recycled rows and fills in each tag's name and post count.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;

public class TagAdapter extends BaseAdapter {
	private Context context;
	ListView listView;
	List<TagResponse> tags = new ArrayList<TagResponse>();
	/**
	 * Non-null while a request is running; loadTags skips its work until TagLoadCallback clears
	 * it.
	 */
	ProgressRequest loadRequest;

	public TagAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public void loadTags() {
		if (loadRequest == null) {
			// The cast lets LoadTagsRunnable call showProgressPopup; a returned request of another
			// type would throw ClassCastException.
			loadRequest = (ProgressRequest) ApiClient.getInstance(context)
					.getHotTags(new TagLoadCallback(this, context));
			// the progress popup is shown once the list view is attached
			listView.post(new LoadTagsRunnable(this));
		}
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popup_tag_list_item, parent, false);
		}

		TagResponse tag = (TagResponse) getItem(position);
		TextView tagTextView = (TextView) convertView.findViewById(R.id.tag);
		TextView countTextView = (TextView) convertView
				.findViewById(R.id.posts_count);

		tagTextView.setText(tag.getName());
		countTextView.setText(String.valueOf(tag.getPostCount()));
		convertView.setTag(tag);
		return convertView;
	}
}
