/*
 * Fills a mixed vote card from the info's VoteMixBrief with its title, image and formatted end
 * time, inflating its layout only when no recycled view is passed. updateState returns this card's
 * own progress drawable resource. The brief is cast in the constructor, so the info must carry a
 * VoteMixBrief.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.VoteMixBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class VoteMixCard extends AbstractItemView {

    private VoteMixBrief brief;

    public VoteMixCard(Info info, String actionName) {
        super(info, actionName);
        brief = (VoteMixBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_vote_mix, parent, false);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(brief.getTitle());
        ApiClient client = ApiClient.getInstance(context);
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.image);
        client.loadImage(brief.getImage(), imageView);

        TextView timeTextView = (TextView) view.findViewById(R.id.time);
        timeTextView.setText(AppUtils.formatTimestamp(brief.getEndTime()));
        return view;
    }

    @Override
    protected int updateState() {
        return R.drawable.bg_progress_vote_mix;
    }

    @Override
    public CardType getType() {
        return CardType.VOTE_MIX;
    }
}
