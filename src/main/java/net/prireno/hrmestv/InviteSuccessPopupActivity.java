/*
 * Popup reporting the points an invite added. It reads the "addScore" int extra, fills it into
 * R.string.points_added, and shows itself centered at full width. The close button finishes with
 * RESULT_OK; a touch outside also finishes, leaving the platform's default RESULT_CANCELED.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class InviteSuccessPopupActivity extends Activity implements View.OnClickListener {
    private TextView scoreView;

    private void closeWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_close:
                closeWithResult();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_success_popup);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Full width, while Gravity.CENTER centers the window.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
        setFinishOnTouchOutside(true);

        // A missing extra gives 0, shown as "0"; otherwise the number is converted to text, e.g.
        // 50 becomes "50".
        String amount = String.valueOf(getIntent().getIntExtra("addScore", 0));
        findViewById(R.id.popup_close).setOnClickListener(this);
        scoreView = (TextView) findViewById(R.id.add_score);
        scoreView.setText(String.format(getString(R.string.points_added), amount));
    }
}
