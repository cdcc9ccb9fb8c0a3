/*
 * A screen that takes two password entries, checks them, and asks AccountManager to reset the
 * password, showing a progress popup while the request runs. onCreate attaches a watcher to each
 * field and routes the two toggles and the submit button to onClick, which dispatches by view id.
 * submitReset acts only while the submit button is in its selected state.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    AccountManager accountManager;
    View submitButton;
    EditText firstField, secondField;
    private View firstToggle, secondToggle;
    private TextWatcher firstWatcher = new ResetPasswordFirstFieldWatcher(this);
    private TextWatcher secondWatcher = new ResetPasswordSecondFieldWatcher(this);
    ProgressRequest<?> progressRequest;

    /**
     * Joins the two entries into one string and checks it with AppUtils.getInvalidHint. A
     * non-empty hint is shown as a toast and stops the submit; an empty hint lets the request go
     * ahead.
     */
    private void submitReset() {
        if (submitButton.isSelected()) {
            String distinctString = firstField.getText().toString() + secondField.getText().toString();
            if (!AppUtils.getInvalidHint(this, distinctString).equals("")) {
                Toast.makeText(this, AppUtils.getInvalidHint(this, distinctString), Toast.LENGTH_SHORT).show();
                return;
            }
            // The returned request is kept in a field, and its popup is shown over the content
            // root. The callback receives this activity for both constructor arguments.
            progressRequest = accountManager.resetPassword(firstField.getText().toString(),
                    secondField.getText().toString(), new ResetPasswordCallback(this, this));
            progressRequest.showProgressPopup(getContentRoot());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first_password_toggle:
                toggleFirstPasswordVisibility();
                break;
            case R.id.second_password_toggle:
                toggleSecondPasswordVisibility();
                break;
            case R.id.submit_button:
                submitReset();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * The toggle's selected state records whether the text is shown: selected means the
     * visible-password input type, and unselected means masked password input.
     */
    private void toggleSecondPasswordVisibility() {
        if (secondToggle.isSelected()) {
            secondToggle.setSelected(false);
            secondField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            secondToggle.setSelected(true);
            secondField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the caret, so it is put back at the end of the current
        // text.
        secondField.setSelection(secondField.getText().length());
    }

    /**
     * Mirrors toggleSecondPasswordVisibility for the first toggle and field.
     */
    private void toggleFirstPasswordVisibility() {
        if (firstToggle.isSelected()) {
            firstToggle.setSelected(false);
            firstField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            firstToggle.setSelected(true);
            firstField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        firstField.setSelection(firstField.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);

        firstToggle = findViewById(R.id.first_password_toggle);
        firstToggle.setOnClickListener(this);
        firstField = (EditText) findViewById(R.id.reset_password_first_edit_text);
        firstField.addTextChangedListener(firstWatcher);
        secondToggle = findViewById(R.id.second_password_toggle);
        secondToggle.setOnClickListener(this);
        secondField = (EditText) findViewById(R.id.reset_password_second_edit_text);
        secondField.addTextChangedListener(secondWatcher);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        accountManager = AccountManager.getInstance(this);

    }
}
