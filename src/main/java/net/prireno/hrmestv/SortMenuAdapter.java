/*
 * Adapter for the sort popup rows, one per string in the options list. Row 0 is current when the
 * activity's ascending flag is true, and row 1 when it is false. The current row gets
 * duel_text_color and a visible check. The other gets primary_color with its check hidden but
 * still taking space.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class SortMenuAdapter extends BaseAdapter {
    private List<String> options;
    final BaseReplyActivity activity;

    /**
     * Keeps the given list reference, the activity's sortOptions, rather than copying it.
     */
    public SortMenuAdapter(BaseReplyActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.reply_sort_item, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.label);
        ImageView check = (ImageView) convertView.findViewById(R.id.check);
        label.setText((String) getItem(i));
        if (i == 0) {
            if (this.activity.ascending) {
                label.setTextColor(this.activity.getResources().getColor(R.color.duel_text_color));
                check.setVisibility(View.VISIBLE);
            } else {
                label.setTextColor(this.activity.getResources().getColor(R.color.primary_color));
                check.setVisibility(View.INVISIBLE);
            }
        } else if (i == 1) {
            if (this.activity.ascending) {
                label.setTextColor(this.activity.getResources().getColor(R.color.primary_color));
                check.setVisibility(View.INVISIBLE);
            } else {
                label.setTextColor(this.activity.getResources().getColor(R.color.duel_text_color));
                check.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
