/*
 * Renders a large-image card from the Info's LargeImageDetail: a like button with its count, an
 * HTML title and detail, and a network image. The like button carries the Info as its tag and
 * reports clicks to the context, which must implement View.OnClickListener.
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
import net.prireno.hrmestv.model.detail.LargeImageDetail;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class LargeImageItemView extends BaseCard {

    private LargeImageDetail detail;

    public LargeImageItemView(Info info) {
        super(info);
        detail = (LargeImageDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View content, ViewGroup container) {
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_large_image,
                    container, false);
        }

        View likeButton = content.findViewById(R.id.menu_like);
        // The selected state comes from the session manager's like record for this id, so a
        // recycled view shows the right state.
        likeButton.setSelected(AccountManager.getSessionManager(context).isInfoOrThreadLiked(info.getId()));
        likeButton.setOnClickListener((View.OnClickListener) context);
        likeButton.setTag(info);
        ((TextView) likeButton.findViewById(R.id.likes)).setText(String.valueOf(info.getLike()));

        ((TextView) content.findViewById(R.id.title)).setText(Html.fromHtml(detail.getTitle()));
        ((TextView) content.findViewById(R.id.detail)).setText(Html.fromHtml(detail.getDetail()));
        // The title and detail above go through Html.fromHtml, so markup in them renders as styled
        // text.
        QiniuNetworkImageView ImageView = (QiniuNetworkImageView) content
                .findViewById(R.id.detail_image);
        ApiClient.getInstance(context).loadImage(detail.getImage(),ImageView);

        return content;
    }

}
