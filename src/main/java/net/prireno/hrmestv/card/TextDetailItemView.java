/*
 * Renders a text-only detail card from the Info's TextDetail: a like button with its count, plus
 * an HTML title and detail. The like button carries the Info as its tag and reports clicks to the
 * context, which must implement View.OnClickListener.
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
import net.prireno.hrmestv.model.detail.TextDetail;

public class TextDetailItemView extends BaseCard {

    private TextDetail detail;

    public TextDetailItemView(Info info) {
        super(info);
        detail = (TextDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View content, ViewGroup container) {
        if (content == null) {
            content = LayoutInflater.from(context).inflate(R.layout.framework_card_text_detail,
                    container, false);
        }

        View likeButton = content.findViewById(R.id.menu_like);
        // The selected state comes from the session manager for this Info's id, so a recycled view
        // shows the right state.
        likeButton.setSelected(AccountManager.getSessionManager(context).isInfoOrThreadLiked(info.getId()));
        likeButton.setOnClickListener((View.OnClickListener) context);
        likeButton.setTag(info);
        ((TextView) likeButton.findViewById(R.id.likes)).setText(String.valueOf(info.getLike()));

        ((TextView) content.findViewById(R.id.title)).setText(Html.fromHtml(detail.getTitle()));
        ((TextView) content.findViewById(R.id.detail)).setText(Html.fromHtml(detail.getDetail()));
        // Title and detail go through Html.fromHtml, so their markup renders as styled text.
        return content;
    }
}
