/*
 * Returns the chosen gender to the caller through setResult. onCreate places the window full-width
 * at the bottom and registers the activity as click listener on both option rows. onClick then
 * builds the result intent and finishes.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom popup for picking the gender. Male returns 1 and female 2 in the "gender" extra; an
 * outside touch finishes with no result.
 */
public class SelectGenderPopupActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        // Only the two rows are registered, so any id other than layout_male is the female row.
        result.putExtra("gender", view.getId() == R.id.layout_male ? 1 : 2);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_gender_popup);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The modified params take effect only once they are written back with setAttributes.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        setFinishOnTouchOutside(true);

        findViewById(R.id.layout_male).setOnClickListener(this);
        findViewById(R.id.layout_female).setOnClickListener(this);
    }
}
