package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same rules as DuelAmountWatcher, but for the cost field: checkValue gets false and the result is
 * written to costValid.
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
     * Empty text, a result of 0 or a result of 1 leaves costValid false. Non-digit or out-of-range
     * text makes parseLong throw.
     */
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        if (s.toString().equals("")) {
            activity.costField.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
            activity.costTip.setText(activity.getResources().getString(R.string.duel_huodong_no_input_msg));
            activity.costValid = false;
        } else {
            long data = Long.parseLong(s.toString());
            if (activity.checkValue(false, data) == 0) {
                activity.costField.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.costTip.setText(activity.getResources().getString(R.string.duel_huodong_no_input_msg));

                activity.costValid = false;
            } else if (activity.checkValue(false, data) == 1) {
                activity.costField.setTextColor(activity.getResources().getColor(R.color.duel_text_color));
                activity.costTip.setText(activity.getResources().getString(
                        R.string.duel_huodong_low_cost_msg));

                activity.costValid = false;
            } else {
                activity.costField.setTextColor(activity.getResources().getColor(R.color.score_duel_text_color));
                activity.costTip.setText("");
                activity.costValid = true;
            }

        }

        // Called on every change so the submit state always reflects costValid.
        activity.refreshSubmitState();
    }

}
