/*
 * Renders a card with a title, detail text and a small network image from the Info's
 * TitleSmallImageBrief. getType reports the single type this layout serves.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.TitleSmallImageBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class TitleSmallImageItemView extends AbstractItemView {

    private TitleSmallImageBrief brief;

    public TitleSmallImageItemView(Info info, String userText) {
        super(info, userText);
        brief = (TitleSmallImageBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View content, ViewGroup container) {
        // A recycled content view is reused as it is, so it must come from this same layout.
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_title_small_image,
                    container, false);
        }
        ((TextView) content.findViewById(R.id.title)).setText(brief.getTitle());
        ((TextView) content.findViewById(R.id.detail)).setText(brief.getDetail());

        ApiClient apiClient = ApiClient.getInstance(context);
        QiniuNetworkImageView ImageView = (QiniuNetworkImageView) content
                .findViewById(R.id.small_image);
        // The image goes into the small_image view through the shared ApiClient instance.
        apiClient.loadImage(brief.getImage(),ImageView);

        return content;
    }

    @Override
    public CardType getType() {
        return CardType.TITLE_SMALL_IMAGE;
    }

}
