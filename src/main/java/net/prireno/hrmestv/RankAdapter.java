/*
 * Backs the ranking list with RankUserinfoResponse rows. Construction starts a top-rank request
 * through ApiClient only when the session reports a logged-in user, and hands this adapter to
 * TopboardPointsCallback; the list stays empty until items is filled. Each row shows the 1-based
 * rank, a medal icon for the first three places, the profile picture, the nickname and the total
 * score.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.net.RankUserinfoResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class RankAdapter extends BaseAdapter {
    private Context context;

    List<RankUserinfoResponse> items;
    /**
     * Medal drawables indexed by list position 0..2; getView reads this array only inside that
     * range.
     */
    private int[] rankIcons = new int[]{R.drawable.ic_rank_number_1, R.drawable.ic_rank_number_2,
            R.drawable.ic_rank_number_3};

    public RankAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        loadRankings();
    }

    /**
     * A logged-out session sends no request and leaves items empty. Otherwise the stored username
     * is sent, and the response goes to TopboardPointsCallback together with this adapter.
     */
    private void loadRankings() {
        AccountStore accountStore = AccountManager.getUserSession(context);
        if (accountStore.isLoggedIn())
            ApiClient.getInstance(context).getTopRankUsers(accountStore.getUsername(), 0, null,
                    new TopboardPointsCallback(this));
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
        // The position doubles as the id, so ids follow list order rather than user identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_user_rank, parent, false);

        RankUserinfoResponse user = items.get(position);

        TextView rankText = (TextView) convertView.findViewById(R.id.txt_user_rank);
        // The rank label is 1-based: position 0 shows "1." and position 9 shows "10.".
        rankText.setText(Integer.toString(position + 1) + ".");

        ImageView rankImage = (ImageView) convertView.findViewById(R.id.img_user_rank_number);
        // Both branches set visibility because convertView may be a recycled row that showed a
        // medal. Position 3 and above hide the icon with INVISIBLE, which keeps its space in the
        // row.
        if (position >= 0 && position <= 2) {
            rankImage.setVisibility(View.VISIBLE);
            rankImage.setImageResource(rankIcons[position]);
        } else
            rankImage.setVisibility(View.INVISIBLE);

        QiniuNetworkImageView profileImage = (QiniuNetworkImageView) convertView.findViewById(R.id.img_profile);
        AccountManager.getInstance(context).loadProfileImage(user.getUsername(),
                user.getProfileImage(), profileImage);
        // The tag ties the image view to this row's user and is overwritten each time a recycled
        // row is bound.
        profileImage.setTag(user);

        TextView nickText = (TextView) convertView.findViewById(R.id.txt_user_nick);
        nickText.setText(user.getNick());

        TextView scoreText = (TextView) convertView.findViewById(R.id.txt_user_score);
        scoreText.setText(Integer.toString(user.getScor().getTotal()));

        return convertView;
    }
}
