/*
 * Fills a full-image card from the info's FullImageBrief with title, title color and image,
 * inflating its layout only when no recycled view is passed. The constructor casts the brief, so
 * the info must carry a FullImageBrief.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.FullImageBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class FullImageCard extends AbstractItemView {

    private FullImageBrief brief;

    public FullImageCard(Info info, String actionName) {
        super(info, actionName);
        brief = (FullImageBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_full_image, parent, false);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(brief.getTitle());
        titleTextView.setTextColor(brief.getTitleColor());
        ApiClient client = ApiClient.getInstance(context);
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.image);

        // The image view keeps the layout's visibility here; unlike the other brief cards, this
        // one does not show or hide it and always asks the client to load the brief's image.
        client.loadImage(brief.getImage(), imageView);

        return view;
    }

    @Override
    public CardType getType() {
        return CardType.FULL_IMAGE;
    }
}
