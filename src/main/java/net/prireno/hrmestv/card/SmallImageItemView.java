/*
 * Renders a small-image card from the Info's SmallImageDetail: a like button with its count, an
 * HTML title, two HTML detail blocks placed right of and below the image, and a network image. The
 * like button carries the Info as its tag and sends clicks to the context, which must implement
 * View.OnClickListener.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.detail.SmallImageDetail;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class SmallImageItemView extends BaseCard {

    private SmallImageDetail detail;

    public SmallImageItemView(Info info) {
        super(info);
        detail = (SmallImageDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View content, ViewGroup container) {
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_small_image,
                    container, false);
        }

        View likeButton = content.findViewById(R.id.menu_like);
        // The like state is looked up again on every bind, so a recycled view reflects this Info
        // rather than the previous one.
        likeButton.setSelected(AccountManager.getSessionManager(context).isInfoOrThreadLiked(
                info.getId()));
        likeButton.setOnClickListener((View.OnClickListener) context);
        likeButton.setTag(info);
        ((TextView) likeButton.findViewById(R.id.likes)).setText(String.valueOf(info.getLike()));

        ((TextView) content.findViewById(R.id.title)).setText(Html.fromHtml(detail.getTitle()));
        ((TextView) content.findViewById(R.id.right_detail)).setText(Html.fromHtml(detail
                .getDetailRight()));
        ((TextView) content.findViewById(R.id.bottom_detail)).setText(Html.fromHtml(detail
                .getDetailBottom()));

        // Right and bottom details above are parsed with Html.fromHtml. The image loads through
        // the shared ApiClient instance.
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) content.findViewById(R.id.detail_image);
        ApiClient.getInstance(context).loadImage(detail.getImage(),imageView);
        return content;
    }
}
