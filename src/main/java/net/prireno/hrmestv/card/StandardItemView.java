/*
 * Renders the image-top, title-bottom card from the Info's StandardBrief. inflateContent sets the
 * title and starts a network image load, and getType reports the one type this layout serves.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.StandardBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class StandardItemView extends AbstractItemView {

    private StandardBrief brief;

    public StandardItemView(Info info, String userText) {
        super(info, userText);
        brief = (StandardBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View content, ViewGroup container) {
        // A recycled content view is reused as it is, so it must come from this same layout.
        if (content == null) {
            content = LayoutInflater.from(context).inflate(
                    R.layout.framework_card_image_top_title_bottom, container, false);
        }

        ((TextView) content.findViewById(R.id.title)).setText(brief.getTitle());

        ApiClient apiClient = ApiClient.getInstance(context);
        QiniuNetworkImageView ImageView = (QiniuNetworkImageView) content
                .findViewById(R.id.image);
        // The load goes through the shared ApiClient instance for this context.
        apiClient.loadImage(brief.getImage(),ImageView);
        return content;
    }

    @Override
    public CardType getType() {
        return CardType.IMAGE_TOP_TITLE_BOTTOM;
    }

}
