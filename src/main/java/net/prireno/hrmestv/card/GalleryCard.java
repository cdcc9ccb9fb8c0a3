/*
 * Renders a gallery card's content from the info's GalleryDetail: like state and count, HTML title
 * and body, and a swipeable pager of images with a dot indicator. Each bind builds one new image
 * view per image URL, starts its load, and hands the list to a new ImagePagerAdapter, while a
 * DotPageListener moves the dots as pages change. The like container is tagged with the Info and
 * sends taps to the Context, which must implement View.OnClickListener.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.detail.GalleryDetail;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.PagerDotView;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class GalleryCard extends BaseCard {

    private GalleryDetail detail;
    private ArrayList<View> pageViews = new ArrayList<View>();

    public GalleryCard(Info info) {
        super(info);
        detail = (GalleryDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_gallery, parent, false);
        }

        View likeContainer = view.findViewById(R.id.like_container);
        // Selected state shows whether the session has liked this info, set on every bind so a
        // recycled view doesn't keep an earlier card's state.
        likeContainer.setSelected(AccountManager.getSessionManager(context)
                .isInfoOrThreadLiked(info.getId()));
        likeContainer.setOnClickListener((View.OnClickListener) context);
        likeContainer.setTag(info);
        TextView likeTextView = (TextView) likeContainer.findViewById(R.id.like_text);
        likeTextView.setText(String.valueOf(info.getLike()));
        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        // Title and body are parsed as HTML so markup in the detail is rendered rather than shown
        // as text.
        titleTextView.setText(Html.fromHtml(detail.getTitle()));

        TextView detailTextView = (TextView) view.findViewById(R.id.detail);
        detailTextView.setText(Html.fromHtml(detail.getDetail()));

        ApiClient client = ApiClient.getInstance(context);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        PagerDotView dotView = (PagerDotView) view.findViewById(R.id.dots);
        // Dot count equals image count, so page index i lines up with dot i.
        dotView.setDotsCount(detail.getImages().size());

        // A fresh list on each bind; the pager gets a new adapter over these views instead of
        // reusing views from an earlier bind.
        pageViews = new ArrayList<View>();
        for (int i = 0; i < detail.getImages().size(); i++) {
            QiniuNetworkImageView imageView = new QiniuNetworkImageView(context);
            imageView.setDefaultBackgroundResId(R.drawable.tool_disable_bg);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
            client.loadImage(detail.getImages().get(i), imageView);
        }

        viewPager.setAdapter(new ImagePagerAdapter(this, pageViews));
        viewPager.setOnPageChangeListener(new DotPageListener(this, dotView));
        return view;
    }


}
