/*
 * Adapter for the full, sorted friends list: each CharacterSortModel row shows avatar and nick in
 * the cell_friends layout, plus a letter header on the first row of each group. The list is fixed
 * at construction; FriendsLoadCallback builds a new adapter on each load instead of updating this
 * one. Header placement relies on the list being sorted so that rows sharing a first letter are
 * adjacent.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class SortedFriendAdapter extends BaseAdapter {

    private Context context;
    private List<CharacterSortModel> sortedList;

    public SortedFriendAdapter(Context context, List<CharacterSortModel> list) {
        this.context = context;
        this.sortedList = list;
    }

    /**
     * Returns the first index whose uppercased first sort letter equals sectionId, or -1. For
     * example, letters A, B, B with sectionId 'B' give 1.
     */
    public int getPositionForSection(int sectionId) {
        for (int i = 0; i < getCount(); i++) {
            String sortLetters = sortedList.get(i).getSortLetters();
            char firstChar = sortLetters.toUpperCase().charAt(0);
            if (firstChar == sectionId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first sort letter's char code, which getView passes back to
     * getPositionForSection.
     */
    public int getSectionForPosition(int position) {
        return sortedList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getCount() {
        return this.sortedList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.sortedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_friends, parent, false);
        }
        CharacterSortModel model = this.sortedList.get(position);
        QiniuNetworkImageView avatarImage = (QiniuNetworkImageView) convertView.findViewById(R.id.image_avatar);
        AccountManager.getInstance(context).loadProfileImage(model.getUsername(), model.getProfileImage(), avatarImage);
        // The host Context must implement View.OnClickListener; the tag identifies the tapped
        // friend.
        avatarImage.setOnClickListener((View.OnClickListener) context);
        avatarImage.setTag(model);
        TextView nickText = (TextView) convertView.findViewById(R.id.text_nick);
        nickText.setText(this.sortedList.get(position).getNick());
        TextView categoryText = (TextView) convertView.findViewById(R.id.catagory_title);
        int section = getSectionForPosition(position);
        // Only the group's first row shows the header; GONE on every other row undoes headers left
        // on recycled views.
        if (position == getPositionForSection(section)) {
            categoryText.setVisibility(View.VISIBLE);
            categoryText.setText(model.getSortLetters());
        } else {
            categoryText.setVisibility(View.GONE);
        }
        return convertView;
    }

}
