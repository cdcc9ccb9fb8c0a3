/*
 * Adapter for friend search results: each CharacterSortModel row shows avatar and nick, and the
 * first row of each letter group also shows a letter header. updateList replaces the whole list
 * and notifies, which is how FriendsLoadCallback feeds filtered results in. The header rule
 * compares a row's position with the first index whose sort letters start with the same character.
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

public class FilteredFriendAdapter extends BaseAdapter {

    private Context context;
    private List<CharacterSortModel> list;

    public FilteredFriendAdapter(Context context, List<CharacterSortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Linear scan for the first row whose uppercased first sort letter equals sectionId; -1 when
     * none. For example, letters A, A, B with sectionId 'B' return 2.
     */
    public int getPositionForSection(int sectionId) {
        for (int i = 0; i < getCount(); i++) {
            String sortLetters = list.get(i).getSortLetters();
            char firstChar = sortLetters.toUpperCase().charAt(0);
            if (firstChar == sectionId) {
                return i;
            }
        }
        return -1;
    }

    public void updateList(List<CharacterSortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the char code of the first sort letter, for example 66 for "B".
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_friends_search_result, parent, false);
        }
        CharacterSortModel model = this.list.get(position);
        QiniuNetworkImageView avatarImage = (QiniuNetworkImageView) convertView.findViewById(R.id.image_avatar);
        AccountManager.getInstance(context).loadProfileImage(model.getUsername(), model.getProfileImage(), avatarImage);
        avatarImage.setTag(model);
        // The host Context must implement View.OnClickListener; the tag gives its handler the
        // clicked model.
        avatarImage.setOnClickListener((View.OnClickListener) context);
        TextView nickText = (TextView) convertView.findViewById(R.id.text_nick);
        nickText.setText(this.list.get(position).getNick());
        TextView categoryText = (TextView) convertView.findViewById(R.id.catagory_title);
        int section = getSectionForPosition(position);
        // With letters A, A, B, positions 0 and 2 show headers and 1 hides its header. GONE must
        // be set on every bind because recycled rows may still show one.
        if (position == getPositionForSection(section)) {
            categoryText.setVisibility(View.VISIBLE);
            categoryText.setText(model.getSortLetters());
        } else {
            categoryText.setVisibility(View.GONE);
        }
        return convertView;
    }

}
