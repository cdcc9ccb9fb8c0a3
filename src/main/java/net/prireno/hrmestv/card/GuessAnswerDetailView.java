/*
 * Renders the full detail of a guess-the-answer card: the like button, the HTML title, up to four
 * choices with vote bars, and a result area judged from the user's stored vote. The vote and the
 * cached result map both come from the VoteCache keyed by the info id. So the view shows whatever
 * GuessAnswerView and its callbacks stored there, and a missing vote is held as index -1.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.detail.GuessAnswerDetail;
import net.prireno.hrmestv.view.TextProgressBar;

public class GuessAnswerDetailView extends BaseCard {

    /**
     * Four fixed choice slots, so choices past the fourth are never shown and slots past the
     * choice count are hidden.
     */
    private static final int[] choiceViewIds = {
            R.id.scratch_card_guess_answer_choice_1, R.id.scratch_card_guess_answer_choice_2,
            R.id.scratch_card_guess_answer_choice_3, R.id.scratch_card_guess_answer_choice_4
    };

    private GuessAnswerDetail detail;

    public GuessAnswerDetailView(Info info) {
        super(info);

        detail = (GuessAnswerDetail) info.getDetail();
    }

    @Override
    protected View createContent(Context context, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v =  LayoutInflater.from(context).inflate(
                    R.layout.scratch_card_detail_guess_answer, parent, false);
        }
        View like = v.findViewById(R.id.like);
        like.setSelected(AccountManager.getSessionManager(context).isInfoOrThreadLiked(info.getId()));
        // The context must implement View.OnClickListener or this cast throws; the tag hands the
        // Info to that handler.
        like.setOnClickListener((View.OnClickListener) context);
        like.setTag(info);
        TextView likeText = (TextView) like.findViewById(R.id.like_text);
        likeText.setText(String.valueOf(info.getLike()));

        TextView title = (TextView) v.findViewById(R.id.scratch_card_title);
        title.setText(Html.fromHtml(detail.getTitle()));

        final VoteCache voteCache = AccountManager.getLocationManager(context);
        Integer choice = voteCache.getVoteChoice(info.getId());
        // -1 matches no choice index, so no slot is selected and the result area takes its
        // unanswered look below.
        int selectedIndex = (choice != null) ? choice : -1;

        Map<String, Long> t = voteCache.getTimestamps(info.getId());
        int[] choiceVotes = AppUtils.calculatePercentages(t, detail.getChoices());
        // All bars share one max, the largest value, so the leading choice fills its bar; when
        // every value is zero the max stays 0.
        int maxVote = 0;
        for (int vote : choiceVotes) {
            maxVote = Math.max(maxVote, vote);
        }

        for (int i = 0; i < choiceViewIds.length; ++i) {
            View choiceView = v.findViewById(choiceViewIds[i]);
            if (i < detail.getChoices().size()) {
                choiceView.setVisibility(View.VISIBLE);

                TextView choiceText = (TextView) choiceView.findViewById(R.id.text);
                choiceText.setText(detail.getChoicesText().get(i));

                TextProgressBar bar = (TextProgressBar) choiceView.findViewById(R.id.progress_bar);
                bar.setMax(maxVote);
                bar.setProgress(choiceVotes[i]);

                // Selected marks the user's pick and activated marks the right answer, so one slot
                // can carry both.
                choiceView.setSelected(i == selectedIndex);
                choiceView.setActivated(i == detail.getAnswer());
            } else {
                choiceView.setVisibility(View.GONE);
            }
        }

        View resultArea = v.findViewById(R.id.result_area);
        ImageView resultPie = (ImageView) v.findViewById(R.id.profile_picture);
        ImageView indicator = (ImageView) v.findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);
        // Clear what a recycled view may keep from an earlier bind before one of the three result
        // states is applied.
        resultArea.setBackgroundResource(0);
        resultPie.setImageDrawable(null);
        // With no vote the area gets the tip background, the initial picture and no indicator;
        // otherwise the indicator shows right or wrong against getAnswer().
        if (selectedIndex == -1) {
            resultArea.setBackgroundResource(R.color.anwser_tip);
            resultPie.setImageResource(R.drawable.scratch_info_init);
            indicator.setVisibility(View.GONE);
        } else if (selectedIndex == detail.getAnswer()) {
            indicator.setImageResource(R.drawable.scratch_info_answer_right);
        } else {
            indicator.setImageResource(R.drawable.scratch_info_answer_wrong);
        }
        return v;
    }
}
