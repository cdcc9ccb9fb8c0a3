/*
 * Renders a vote card: like state and count, HTML title, and up to four choice rows each with a
 * text and a progress bar. Percentages come from AppUtils.calculatePercentages over the cached
 * timestamps and the detail's choices. The row matching the locally stored choice is marked
 * selected. Rows beyond the number of choices are hidden, and a detail with more than four choices
 * shows only the first four.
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
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.detail.VoteDetail;
import net.prireno.hrmestv.view.TextProgressBar;

public class VoteCard extends BaseCard {
    /**
     * Fixed row slots; their count caps how many choices can be shown.
     */
    private static final int[] choiceIds
            = new int[] { R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4 };

    private VoteDetail detail;

    public VoteCard(Info info) {
        super(info);
        detail = (VoteDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View view, final ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_info_vote, parent, false);
        }

        View likeContainer = view.findViewById(R.id.like_container);
        likeContainer.setSelected(AccountManager.getSessionManager(context)
                .isInfoOrThreadLiked(info.getId()));
        likeContainer.setOnClickListener((View.OnClickListener) context);
        likeContainer.setTag(info);
        TextView likeTextView = (TextView) likeContainer.findViewById(R.id.like_text);
        likeTextView.setText(String.valueOf(info.getLike()));
        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(Html.fromHtml(detail.getTitle()));
        // The vote cache is read once per bind for both the stored choice and the timestamps
        // behind the percentages.
        VoteCache cache = AccountManager.getLocationManager(context);
        Integer selectedChoice = cache.getChoice(info.getId());
        int[] percentages = AppUtils.calculatePercentages(cache.getTimestamps(info.getId()),
                detail.getChoices());
        // The largest percentage becomes every bar's max, so the leading choice fills its bar;
        // e.g. 60, 30 and 10 give a full bar, a half bar and a sixth. If every percentage is 0,
        // the max stays 0.
        int maxPercentage = 0;
        for (int i : percentages) {
            maxPercentage = Math.max(maxPercentage, i);
        }
        for (int i = 0; i < choiceIds.length; i++) {
            View choiceContainer = view.findViewById(choiceIds[i]);
            // Visibility is set both ways so a recycled view reused for a card with fewer choices
            // hides the extra rows.
            if (i < detail.getChoices().size()) {
                choiceContainer.setVisibility(View.VISIBLE);
                TextView textView = (TextView) choiceContainer.findViewById(R.id.choice_title);
                textView.setText(detail.getChoicesText().get(i));

                TextProgressBar progressBar = (TextProgressBar) choiceContainer
                        .findViewById(R.id.progress);
                progressBar.setMax(maxPercentage);
                progressBar.setProgress(percentages[i]);
                // No stored choice, or one outside 0..3, leaves every slot unselected.
                choiceContainer.setSelected(selectedChoice != null && i == selectedChoice);
            } else {
                choiceContainer.setVisibility(View.GONE);
            }
        }
        return view;
    }

}
