/*
 * Builds the shared frame for feed cards. render inflates or recycles the card layout and lets a
 * subclass fill child 0 of the card_content container through inflateContent. It then sets up the
 * time footer, the user-text line and the share and favorite buttons. Subclasses shape the footer
 * through the updateState and scheduleNotify hooks, and refreshBackground applies those hooks
 * again later. render tags the container with the card, so getCounter can tell when a recycled
 * view now belongs to another card.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;

public abstract class AbstractItemView implements Card {

    protected Info info;
    /**
     * Set by render to the card_content view and stays null until render has run.
     */
    protected ViewGroup container;
    protected ImageView icon;
    protected String title;
    /**
     * accentView and icon are assigned only when render shows the footer.
     */
    protected View accentView;

    protected AbstractItemView(Info info, String userText) {
        this.info = info;
        this.title = userText;
    }

    // Minutes and seconds, capped at 999'59''.
    private String formatDuration(long time) {
        // Example: 125000 ms gives 2 minutes and 5 seconds, "02'05''". 6100000 ms gives 101
        // minutes and 40 seconds, which takes the three-digit form with a line break.
        long seconds = (time / 1000) % 60;
        long minutes = (time / 1000) / 60;
        if (minutes > 999) {
            minutes = 999;
            seconds = 59;
        }
        if (minutes < 100) {
            return String.format(Locale.US, "%02d'%02d''", minutes, seconds);
        } else {
            return String.format(Locale.US, "%03d'\n%02d''", minutes, seconds);
        }
    }

    protected abstract View inflateContent(Context context, View content, ViewGroup container);

    @Override
    public Info getInfo() {
        return info;
    }

    @Override
    public View render(Context context, View content, ViewGroup container) {
        View card = content;
        // A null content means a fresh card. Otherwise the recycled view already holds the
        // subclass view at child 0 and the placeholder icon, so it only needs rebinding.
        if (content == null) {
            card = LayoutInflater.from(context).inflate(R.layout.framework_card_item,
                    container, false);
        }

        this.container = (ViewGroup) card.findViewById(R.id.card_content);
        if (content == null) {
            View innerView = inflateContent(context, null, this.container);
            this.container.addView(innerView, 0);
            // Added after the subclass view, so the placeholder is the container's last child.
            addPlaceholderIcon();
        } else {
            inflateContent(context, this.container.getChildAt(0), this.container);
        }

        View timelyFooter = card.findViewById(R.id.timeful_footer);
        // The footer is hidden only when there is neither a time nor an icon. The accent uses
        // colorPrimary whenever a time is present and the scheduleNotify color otherwise.
        int iconResId = updateState();
        if (info.getTime() == null && iconResId == 0) {
            timelyFooter.setVisibility(View.GONE);
        } else {
            timelyFooter.setVisibility(View.VISIBLE);
            accentView = card.findViewById(R.id.accent_overlay);
            accentView.setBackgroundResource(info.getTime() != null ? R.color.colorPrimary : scheduleNotify());
            TextView timeView = (TextView) card.findViewById(R.id.time);
            if (info.getTime() != null) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(formatDuration(info.getTime()));
            } else {
                timeView.setVisibility(View.GONE);
            }

            icon = (ImageView) card.findViewById(R.id.icon);
            if (iconResId != 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconResId);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        TextView userTextView = (TextView) card.findViewById(R.id.user_text);
        // card_user_text is a format string that takes the title. A null title clears the line, so
        // a recycled view keeps no old text.
        if (title != null) {
            userTextView.setText(String.format(context.getString(R.string.card_user_text),
                    title));
        } else {
            userTextView.setText("");
        }

        // getCounter compares against this tag, so callbacks that outlive a rebind can tell that
        // the view has moved to another card.
        this.container.setTag(this);
        // The share and favorite buttons of the frame go to the context, which finds this card in
        // their tag.
        for (int id : new int[] { R.id.image_share, R.id.image_favor, R.id.image_unfavor }) {
            View action = card.findViewById(id);
            action.setTag(this);
            // The context must implement View.OnClickListener, or the cast throws
            // ClassCastException.
            action.setOnClickListener((View.OnClickListener) context);
        }
        return card;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // True once the container has been rebound to another card.
    protected boolean getCounter() {
        return container.getTag() != this;
    }

    protected int updateState() {
        return 0;
    }

    protected int scheduleNotify() {
        return R.color.colorPrimary;
    }

    /**
     * Needs accentView and icon from a render that showed the footer; both stay null if render hid
     * it.
     */
    protected void refreshBackground() {
        accentView.setBackgroundResource(info.getTime() != null ? R.color.colorPrimary
                : scheduleNotify());
        icon.setImageResource(updateState());
    }

    protected void addPlaceholderIcon() {
        ImageView icon = new ImageView(container.getContext());
        icon.setImageResource(R.drawable.ic_vitality);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width and height of -1 are MATCH_PARENT, so the icon fills the container.
        container.addView(icon, -1, -1);
    }
}
