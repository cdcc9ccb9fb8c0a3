/*
 * Alphabetically grouped list adapter over CharacterSortModel items, used with two layouts: follow
 * list cells for viewType 1 and contact pick cells for viewType 2. Each row shows its sort letter
 * as a header only when it is the first row with that letter, so items must be sorted by letter
 * beforehand. The list is held by reference, so removeItem also changes the list the caller passed
 * in.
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

public class SortedFollowAdapter extends BaseAdapter {
    private Context context;
    private List<CharacterSortModel> items;
    // 1: follow list cells, 2: contact pick cells
    private int viewType;

    public SortedFollowAdapter(Context context, List<CharacterSortModel> list, int viewType) {
        this.context = context;
        this.items = list;
        this.viewType = viewType;
    }

    /**
     * Linear scan for the first row whose uppercased sort letter equals section, compared as a
     * char code; returns -1 if no row matches. For items with letters A, A and B, section 'B'
     * gives 2.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = items.get(i).getSortLetters();
            // Each item needs a non-empty sort string, or charAt(0) throws.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public void removeItem(CharacterSortModel model) {
        // Matches by username and removes only the first match.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUsername().equals(model.getUsername())) {
                items.remove(i);
                break;
            }
        }
    }

    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, without uppercasing it.
        return items.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only viewType 1 and 2 inflate a row layout.
        if (convertView == null) {
            if (viewType == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cell_follow_contact_meta,
                        parent, false);
            } else if (viewType == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cell_contacts_pick, parent,
                        false);
            }
        }
        CharacterSortModel mContent = items.get(position);
        if (viewType == 1) {
            View clickableArea = convertView.findViewById(R.id.item_area);
            clickableArea.setOnClickListener((View.OnClickListener)context);
            clickableArea.setTag(mContent);

            View badge = convertView.findViewById(R.id.follow_him_badge);
            badge.setOnClickListener((View.OnClickListener)context);
            badge.setTag(mContent);
            // INVISIBLE rather than GONE keeps the badge's space in the row.
            badge.setVisibility(mContent.isFollowMe() ? View.VISIBLE : View.INVISIBLE);

            QiniuNetworkImageView profileImageView = (QiniuNetworkImageView)
                    convertView.findViewById(R.id.profile_image);
            AccountManager.getInstance(context).loadProfileImage(mContent.getUsername(),
                    mContent.getProfileImage(), profileImageView);
            profileImageView.setTag(mContent);
            profileImageView.setOnClickListener((View.OnClickListener)context);

            TextView nameView = (TextView) convertView.findViewById(R.id.user_name);
            nameView.setText(mContent.getNick());

        } else if (viewType == 2) {
            TextView nameView = (TextView) convertView.findViewById(R.id.name);
            nameView.setText(mContent.getNick());
            TextView countryNumView = (TextView) convertView.findViewById(R.id.number);
            countryNumView.setText(mContent.getCountryNum());

            convertView.setTag(mContent);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.catalog);
        // A header shows only on the first row of its letter: with letters A, A and B, rows 0 and
        // 2 show A and B, and row 1 hides its header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(mContent.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }

        return convertView;
    }
}
