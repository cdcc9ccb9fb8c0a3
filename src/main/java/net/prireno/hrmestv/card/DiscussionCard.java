/*
 * Fills a discussion card from the info's DiscussionBrief with its title, title color and an
 * optional image, inflating the layout only when no recycled view is passed. The constructor casts
 * the brief, so the info must carry a DiscussionBrief.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.DiscussionBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class DiscussionCard extends AbstractItemView {

    private DiscussionBrief brief;

    public DiscussionCard(Info info, String actionName) {
        super(info, actionName);
        brief = (DiscussionBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_discussion, parent, false);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(brief.getTitle());
        titleTextView.setTextColor(brief.getTitleColor());
        ApiClient client = ApiClient.getInstance(context);
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.image);

        // Visibility is set both ways so a recycled view that hid the image for an earlier card
        // shows it again, and the reverse.
        if (brief.getImage() != null) {
            imageView.setVisibility(View.VISIBLE);
            client.loadImage(brief.getImage(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public CardType getType() {
        return CardType.DISCUSSION;
    }
}
