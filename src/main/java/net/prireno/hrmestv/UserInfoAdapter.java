/*
 * Backs a fixed two-row list of profile details, gender and birthday, each row showing an icon, a
 * label and a value. The setters fill value slots and notify the list to redraw, and a slot never
 * set shows the unavailable text.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class UserInfoAdapter extends BaseAdapter {
    private final Context context;
    private int[] icons = new int[] { R.drawable.ic_pro_sex, R.drawable.ic_pro_birthday };
    private int[] labels = new int[] {
            R.string.user_info_label_gender, R.string.user_info_label_birthday
    };
    /**
     * Indexes match icons and labels: 0 holds gender, 1 birthday, and null means not yet known.
     */
    private String[] values = new String[2];

    public UserInfoAdapter(Context context) {
        this.context = context;
    }

    public void setGender(String gender) {
        values[0] = gender;
        notifyDataSetChanged();
    }

    public void setBirthday(String birthday) {
        values[1] = birthday;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from labels, so icons and values must be at least as long as labels or
        // getView throws ArrayIndexOutOfBoundsException.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.list_item_user_info, parent, false);
        ImageView iconView = (ImageView) item.findViewById(R.id.icon_image);
        iconView.setImageResource(icons[position]);
        ((TextView) item.findViewById(R.id.label_text)).setText(labels[position]);
        TextView valueView = (TextView) item.findViewById(R.id.value_text);
        if (values[position] != null) {
            valueView.setText(values[position]);
        } else {
            valueView.setText(context.getText(R.string.unavailable));
        }
        return item;
    }
}
