package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same rules as DuelAmountWatcher, but for the cost field: checkCost gets false and the result is
 * written to competitorCostValid.
 */
class DuelCostWatcher implements TextWatcher {
    final CreateDuelInstanceActivity activity;

    DuelCostWatcher(CreateDuelInstanceActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable arg0) {
    }

    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    /**
     * Empty text, a result of 0 or a result of 1 leaves competitorCostValid false. Non-digit or out-of-range
     * text makes parseLong throw.
     */
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        if (s.toString().equals("")) {
            activity.competitorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
            activity.competitorCostLabel.setText(activity.getResources().getString(R.string.duel_huodong_no_input_msg));
            activity.competitorCostValid = false;
        } else {
            long data = Long.parseLong(s.toString());
            if (activity.checkCost(false, data) == 0) {
                activity.competitorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.competitorCostLabel.setText(activity.getResources().getString(R.string.duel_huodong_no_input_msg));

                activity.competitorCostValid = false;
            } else if (activity.checkCost(false, data) == 1) {
                activity.competitorCostInput.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.competitorCostLabel.setText(activity.getResources().getString(
                        R.string.duel_huodong_low_cost_msg));

                activity.competitorCostValid = false;
            } else {
                activity.competitorCostInput.setTextColor(activity.getResources().getColor(R.color.score_duel_text_color));
                activity.competitorCostLabel.setText("");
                activity.competitorCostValid = true;
            }

        }

        // Called on every change so the submit state always reflects competitorCostValid.
        activity.updateSubmitState();
    }

}
