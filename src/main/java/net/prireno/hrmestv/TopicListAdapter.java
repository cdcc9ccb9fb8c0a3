/*
 * Shows topic background images and enlarges the row at selectedIndex, using the selected
 * dimensions. All other rows use the normal dimensions. selectedIndex starts at 0, so the first
 * row is drawn enlarged before any choice. getSelectedIndex also reports 0 until setSelectedIndex
 * is called.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class TopicListAdapter extends BaseAdapter {
    private Context context;
    private ApiClient imageLoader;
    private int selectedIndex = 0;
    private boolean hasSelection;
    private List<TopicResponse> topics = new ArrayList<>();

    public int getSelectedIndex() {
        return hasSelection ? selectedIndex : 0;
    }

    /**
     * No range check. An index outside 0..count-1 enlarges no row, yet getSelectedIndex still
     * returns it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        hasSelection = true;
        notifyDataSetChanged();
    }

    public TopicListAdapter(Context context, List<TopicResponse> t) {
        this.context = context;
        this.imageLoader = ApiClient.getInstance(context);
        // Copies the given list. A null list makes addAll throw, and setTopics has the same rule.
        this.topics.addAll(t);
    }

    public void setTopics(List<TopicResponse> topics) {
        this.topics.clear();
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int i) {
        return topics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_duel_topic_item, parent, false);
        }

        TopicResponse topic = (TopicResponse) getItem(i);
        QiniuNetworkImageView icon = ((QiniuNetworkImageView) convertView.findViewById(R.id.topic_pic));
        imageLoader.loadImage(topic.getBgPic(), icon);

        if (this.selectedIndex == i) {
            // New layout params on every bind, so a recycled row always takes the size for its
            // current position.
            icon.setLayoutParams(new FrameLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.topic_width_selected), (int) this.context.getResources().getDimension(R.dimen.topic_height_selected)));
        } else {
            icon.setLayoutParams(new FrameLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.topic_width_normal), (int) this.context.getResources().getDimension(R.dimen.topic_height_normal)));
        }

        return convertView;
    }
}
