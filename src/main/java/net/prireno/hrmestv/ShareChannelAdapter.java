/*
 * Adapts a fixed array of ShareChannel values to the share chooser grid. Each cell is inflated
 * from the dialog's activity and filled with the channel's logo and title resources.
 */
package net.prireno.hrmestv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ShareChannelAdapter extends BaseAdapter {
    final ShareChooserDialog dialog;

    /**
     * The order of this array is the grid order, and its index is the position that the dialog's
     * click handler resolves.
     */
    private ShareChannel[] channels;

    public ShareChannelAdapter(ShareChooserDialog dialog,
                               ShareChannel... channels) {
        this.dialog = dialog;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.length;
    }

    @Override
    public Object getItem(int position) {
        return channels[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0. The dialog resolves clicks by position, so the ids carry no
        // meaning.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so the icon and text are set on every bind, not only after
        // inflation.
        if (convertView == null)
            convertView = LayoutInflater.from(dialog.activity).inflate(
                    R.layout.list_item_share_channel, parent, false);

        ShareChannel channel = (ShareChannel) getItem(position);

        ImageView iconView = (ImageView) convertView
                .findViewById(R.id.img_share_channel);
        TextView textView = (TextView) convertView
                .findViewById(R.id.txt_share_channel);

        iconView.setImageResource(channel.getIconRes());
        textView.setText(channel.getTitleRes());

        return convertView;
    }
}
