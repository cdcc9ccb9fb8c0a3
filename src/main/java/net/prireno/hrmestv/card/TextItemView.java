/*
 * Renders a plain text card with a title and detail from the Info's TextBrief. getType reports the
 * TEXT type.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.brief.TextBrief;

public class TextItemView extends AbstractItemView {

    private TextBrief brief;

    public TextItemView(Info info, String userText) {
        super(info, userText);
        brief = (TextBrief) info.getBrief();
    }

    @Override
    protected View inflateContent(Context context, View content, ViewGroup container) {
        // A recycled content view is reused as it is, so it must come from this layout; only the
        // text is rebound.
        if (content == null) {
            content = LayoutInflater.from(context).inflate(
                    R.layout.framework_card_text,
                    container, false);
        }

        ((TextView) content.findViewById(R.id.title)).setText(brief.getTitle());

        ((TextView) content.findViewById(R.id.detail)).setText(brief.getDetail());
        return content;
    }

    @Override
    public CardType getType() {
        return CardType.TEXT;
    }

}
