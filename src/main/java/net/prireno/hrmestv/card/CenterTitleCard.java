/*
 * Fills a centered-title card from the info's CenterTitleBrief: title text and color, a font size
 * chosen by the brief's large flag, and an optional image. The brief is cast once in the
 * constructor, so the info must carry that brief type. inflateContent inflates its layout only
 * when no recycled view is given and rebinds every field either way.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.CenterTitleBrief;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class CenterTitleCard extends AbstractItemView {

    private CenterTitleBrief brief;

    public CenterTitleCard(Info info, String actionName) {
        super(info, actionName);
        brief = (CenterTitleBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_center_title, parent, false);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(brief.getTitle());
        titleTextView.setTextColor(brief.getTitleColor());
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                brief.getTitleLarge() ? context.getResources().getDimension(R.dimen.big_card_font)
                : context.getResources().getDimension(R.dimen.normal_card_font));
        ApiClient client = ApiClient.getInstance(context);
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.image);

        // Visibility is set in both branches: the image view is hidden when the brief has no
        // image, and shown again on a recycled view that had hidden it.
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
        return CardType.CENTER_TITLE;
    }
}
