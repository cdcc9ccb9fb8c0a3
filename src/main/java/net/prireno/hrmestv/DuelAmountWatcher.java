package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Validates the duel amount field on every edit and updates its colour, tip text and creatorCostValid
 * before refreshing the submit state.
 */
class DuelAmountWatcher implements TextWatcher {

    final CreateDuelInstanceActivity activity;

    DuelAmountWatcher(CreateDuelInstanceActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable arg0) {
    }

    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    /**
     * An empty field counts as invalid. Otherwise the text must be digits within long range, or
     * parseLong throws. checkCost(true, …) returning 0 shows the no-input tip, 1 shows the
     * low-amount tip, and any other result marks the field valid.
     */
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        if (s.toString().equals("")) {
            activity.creatorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
            activity.creatorCostLabel
                    .setText(activity.getResources()
                            .getString(R.string.duel_huodong_no_input_msg));

            activity.creatorCostValid = false;
        } else {
            long data = Long.parseLong(s.toString());
            if (activity.checkCost(true, data) == 0) {
                activity.creatorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.creatorCostLabel
                        .setText(activity.getResources()
                                .getString(R.string.duel_huodong_no_input_msg));
                activity.creatorCostValid = false;
            } else if (activity.checkCost(true, data) == 1) {
                activity.creatorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.creatorCostLabel.setText(activity.getResources()
                        .getString(R.string.duel_huodong_low_amount_msg));

                activity.creatorCostValid = false;
            } else {
                activity.creatorCostInput.setTextColor(activity.getResources().getColor(R.color.score_duel_text_color));
                activity.creatorCostLabel.setText("");
                activity.creatorCostValid = true;
            }
        }

        // Runs after every branch so the submit state always follows the latest creatorCostValid.
        activity.updateSubmitState();

    }

}
