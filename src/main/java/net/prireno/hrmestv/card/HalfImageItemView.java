/*
 * Renders a card whose image sits to the left or right of a title and detail text, with the side
 * taken from the brief. inflateContent picks the layout for that side and getType reports the
 * matching type, so the two must stay in step.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.HalfImageBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class HalfImageItemView extends AbstractItemView {

    private HalfImageBrief brief;

    public HalfImageItemView(Info info, String userText) {
        super(info, userText);
        brief = (HalfImageBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View content, ViewGroup container) {
        // A recycled content view is reused as it is, so it must come from the same side's layout.
        int layoutId = brief.isImageRight() ? R.layout.framework_card_half_image_right
                : R.layout.framework_card_half_image_left;
        if (content == null) {
            content = LayoutInflater.from(context).inflate(layoutId, container, false);
        }

        ((TextView) content.findViewById(R.id.title)).setText(brief.getTitle());
        ((TextView) content.findViewById(R.id.detail)).setText(brief.getDetail());

        ApiClient apiClient = ApiClient.getInstance(context);
        QiniuNetworkImageView ImageView = (QiniuNetworkImageView) content
                .findViewById(R.id.image);
        // The image request goes through the shared ApiClient instance for this context.
        apiClient.loadImage(brief.getImage(),ImageView);
        return content;
    }

    @Override
    public CardType getType() {
        return brief.isImageRight() ? CardType.HALF_IMAGE_RIGHT : CardType.HALF_IMAGE_LEFT;
    }

}
