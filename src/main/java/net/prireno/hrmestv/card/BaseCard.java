/*
 * Renders the shared frame of an info card: a base layout holding subclass content, a detail link
 * bar, a title area, a comment button and a participation label. render inflates the frame only
 * when no recycled view is passed. It then lets createContent build or refill the single child of
 * the content container, so the child at index 0 must be the view createContent returned. The link
 * bar's text, icon and background come from three parallel resource tables indexed by the info's
 * detail link type. The participation label depends on whether the vote cache holds a choice for
 * the info's id.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Info;

public abstract class BaseCard implements CardRenderer {
    /**
     * Default link text sits at index 0 and type texts at 1 to 6; the length of 7 also bounds
     * which link types are accepted.
     */
    private static final int[] gridIds = new int[] {
            R.string.default_link_text,
            R.string.detail_link_type_1,
            R.string.detail_link_type_2,
            R.string.detail_link_type_3,
            R.string.detail_link_type_4,
            R.string.detail_link_type_5,
            R.string.detail_link_type_6
    };

    /**
     * Six icons, one for each link type 1 to 6, so they are read at type minus one; type 0 has no
     * icon.
     */
    private static final int[] linkIconIds = new int[] {
            R.drawable.icon_1case,
            R.drawable.icon_2case,
            R.drawable.icon_3case,
            R.drawable.icon_4case,
            R.drawable.icon_5case,
            R.drawable.icon_6case
    };

    /**
     * Indexed like gridIds: index 0 is the plain background used for unknown types.
     */
    private static final int[] linkBackgroundIds = new int[] {
            R.drawable.shape_btn_type_0,
            R.drawable.shape_btn_type_1,
            R.drawable.shape_btn_type_2,
            R.drawable.shape_btn_type_3,
            R.drawable.shape_btn_type_4,
            R.drawable.shape_btn_type_5,
            R.drawable.shape_btn_type_6
    };

    protected Info info;

    protected BaseCard(Info info) {
        this.info = info;
    }

    protected abstract View createContent(Context context, View view, ViewGroup parent);

    @Override
    public View render(Context context, View view, ViewGroup parent) {
        // True when a recycled view is being refilled rather than a fresh frame inflated.
        boolean contentUpdate;
        if (view == null) {
            contentUpdate = false;
            view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_info_base, parent, false);
        } else {
            contentUpdate = true;
        }

        ViewGroup contentContainer = (ViewGroup) view.findViewById(R.id.content_container);
        if (!contentUpdate) {
            View content = createContent(context, null, contentContainer);
            contentContainer.addView(content);
        } else {
            View content = createContent(context, contentContainer.getChildAt(0), contentContainer);
        }

        FrameLayout contentLink = (FrameLayout) view.findViewById(R.id.detail_link_container);
        TextView linkTextView = (TextView) view.findViewById(R.id.detail_link_text);
        if (!contentUpdate) {
            // The layout's own text colors are kept in the tag on first inflation, so a typed link
            // can restore them after an untyped one set gray on this recycled view.
            linkTextView.setTag(linkTextView.getTextColors());
        }

        if (info.getDetailLink() != null) {
            contentLink.setVisibility(View.VISIBLE);
            // Only types 1 to 6 get an icon, type text and colored background; e.g. type 3 reads
            // gridIds[3], linkIconIds[2] and linkBackgroundIds[3]. Zero, negatives and 7 or more
            // fall to the plain branch.
            if (info.getDetailLinkType() > 0 && info.getDetailLinkType() < gridIds.length) {
                linkTextView.setText(info.getDetailLinkText() != null
                        ? info.getDetailLinkText() : context.getString(gridIds[info.getDetailLinkType()]));
                // Only the left slot is filled; the other three stay null, so no top, right or
                // bottom drawable is shown.
                Drawable[] d = new Drawable[4];

                d[0] = context.getResources().getDrawable(linkIconIds[info.getDetailLinkType() - 1]);
                linkTextView.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
                linkTextView.setTextColor((ColorStateList) linkTextView.getTag());

                contentLink.setBackgroundResource(linkBackgroundIds[info.getDetailLinkType()]);
            } else {
                linkTextView.setText(info.getDetailLinkText() != null
                        ? info.getDetailLinkText() : context.getString(gridIds[0]));
                // Clears any icon left on this recycled view by a previous binding.
                linkTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                linkTextView.setTextColor(context.getResources().getColor(R.color.normal_gray));
                contentLink.setBackgroundResource(linkBackgroundIds[0]);
            }

            contentLink.setOnClickListener(new CardLinkClickListener(this, context));
        } else {
            contentLink.setVisibility(View.GONE);
        }

        View titleContainer = view.findViewById(R.id.title_container);
        // The hosting Context is cast to a click listener, and the tag carries the Info so the
        // shared handler knows which card was tapped.
        titleContainer.setOnClickListener((View.OnClickListener) context);
        titleContainer.setTag(info);
        View commentButton = view.findViewById(R.id.comment_button);
        commentButton.setOnClickListener((View.OnClickListener) context);
        commentButton.setTag(info);

        TextView participate = (TextView) view
                .findViewById(R.id.participate_text);
        if (!contentUpdate) {
            // The label's layout text is saved once so it can be put back when the info has no
            // recorded choice.
            participate.setTag(participate.getText());
        }
        if (AccountManager.getLocationManager(context).getChoice(info.getId()) != null) {
            participate.setText(context.getResources().getString(R.string.participated));
            participate.setSelected(true);
        } else {
            participate.setText((CharSequence) participate.getTag());
            participate.setSelected(false);
        }

        return view;
    }
}
