/*
 * Backs the tag list. Each tag becomes a row showing its name and post count, followed by one last
 * row holding an invisible load-more cell. searchTags requests matching tags and shows a progress
 * popup. The callback replaces the tag list and clears loadRequest, which lets the next search
 * begin.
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
import net.prireno.hrmestv.view.LoadMoreCell;

public class UgcTagAdapter extends BaseAdapter
{
    private Context context;
    private ListView listView;
    List<TagResponse> tags;
    private LoadMoreCell loadMoreCell;

    /**
     * Non-null while a tag request is pending; searchTags does nothing until the callback's
     * onFinish resets it.
     */
    ProgressRequest<?> loadRequest;

    public UgcTagAdapter(Context context, ListView listView)
    {
        super();
        this.tags = new ArrayList<>();
        this.context = context;
        this.listView = listView;
        // Inflated once and reused for the last row. Passing the list as parent with attach false
        // gives the cell the list's layout params without adding it.
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.load_more_end_cell_layout,
                listView, false);
    }

    private View showLoadMoreEnd()
    {
        // Kept invisible, so the last row takes space but shows nothing.
        loadMoreCell.setVisibility(View.INVISIBLE);
        return loadMoreCell;
    }

    private View fillTagView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.tag_cell_layout, parent, false);
        }

        TagResponse tr = (TagResponse)getItem(position);
        if (tr != null) {
            TextView nickTv = (TextView) convertView.findViewById(R.id.tag_nick_view);
            nickTv.setText(tr.getName());
            TextView craftCountTv = (TextView) convertView.findViewById(R.id.craft_count_view);
            craftCountTv.setText(String.valueOf(tr.getPostCount()));

            // The tag is stored on the row view so code holding the view can read it back.
            convertView.setTag(tr);
        }

        return convertView;
    }

    private UgcTagViewType getViewType(int position)
    {
        // The last position is always the footer. With 3 tags, getCount is 4: positions 0 to 2 are
        // tags and 3 is the footer. With no tags, the footer is the only row.
        if (position == getCount() - 1) {
            return UgcTagViewType.LOAD_MORE_END;
        } else {
            return UgcTagViewType.UGC_TAG;
        }
    }

    public void searchTags(String tag, ListRefreshListener refreshListener) {
        if (loadRequest == null) {
            loadRequest = (ProgressRequest<?>) ApiClient.getInstance(context).getTags(tag,
                    new UgcTagsCallback(this, context, refreshListener));
            loadRequest.showProgressPopup(listView);
        }
    }

    @Override
    public int getCount()
    {
        return tags.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
        switch(getViewType(position)) {
            case UGC_TAG:
                // The position equals the list index because the footer comes after every tag.
                return tags.get(position);
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The enum ordinal serves as the view type id, from 0 to values().length minus 1, as
        // getViewTypeCount requires.
        return getViewType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        switch(getViewType(position)) {
            case UGC_TAG:
                return fillTagView(position, convertView, parent);
            case LOAD_MORE_END:
                return showLoadMoreEnd();
            default:
                return null;
        }
    }

    @Override
    public int getViewTypeCount()
    {
        return UgcTagViewType.values().length;
    }
}
