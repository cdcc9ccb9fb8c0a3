/*
 * A phone-and-password login screen. onCreate pre-fills the country code and phone number from
 * AccountPrefs. login builds an id from both and sends it with the password through
 * AccountManager. onActivityResult takes the chosen code back from the country picker. The pending
 * ProgressRequest is kept in a field so that onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.util.CountryCodes;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class SecretLoginActivity extends BaseActivity implements View.OnClickListener {
    TextView countryCodeView;
    View loginButton;
    EditText phoneNumberField;
    EditText passwordField;
    private AccountManager accountManager;
    private TextWatcher firstWatcher = new SecretLoginFirstFieldWatcher(this);
    private TextWatcher secondWatcher = new SecretLoginSecondFieldWatcher(this);
    ProgressRequest<?> progressRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_login);
        findViewById(R.id.close_button).setOnClickListener(this);
        findViewById(R.id.privacy_button).setOnClickListener(this);

        countryCodeView = (TextView) findViewById(R.id.country_code_view);
        countryCodeView.setOnClickListener(this);

        loginButton = findViewById(R.id.submit_button);
        loginButton.setOnClickListener(this);

        phoneNumberField = (EditText) findViewById(R.id.phone_number_edit_text);
        passwordField = (EditText) findViewById(R.id.password_edit_text);

        phoneNumberField.addTextChangedListener(firstWatcher);
        passwordField.addTextChangedListener(secondWatcher);

        accountManager = AccountManager.getInstance(this);

        // The country code is chosen in order: the saved code from AccountPrefs, then
        // CountryCodes.countryCallingCode, then the china_area_code string resource. Each later
        // source is used only when the earlier one is null.
        String lastRegisterLoginCountry = AccountPrefs
                .getInstance(this).getCountryCode();

        if (lastRegisterLoginCountry != null) {
            countryCodeView.setText(lastRegisterLoginCountry);
        } else {
            if (CountryCodes.countryCallingCode != null) {
                countryCodeView.setText(CountryCodes.countryCallingCode);
            } else {
                countryCodeView.setText(getString(R.string.china_area_code));
            }
        }
        // A saved phone number is copied into the field with the caret at its end. If none is
        // saved, the field keeps its inflated content.
        if (AccountPrefs
                .getInstance(this).getPhoneNumber() != null) {
            phoneNumberField.setText(AccountPrefs
                    .getInstance(this).getPhoneNumber());
            phoneNumberField.setSelection(phoneNumberField.getText().length());
        }
    }

    private void login() {
        // Runs only while the login button is selected; otherwise a tap on it does nothing.
        if (loginButton.isSelected()) {
            // Drops the first character of the code view's text and joins the rest to the number
            // with a hyphen. For example, a code text of "+44" and a number "1234" give "44-1234".
            // An empty code text makes substring throw.
            String distinctId = countryCodeView.getText().toString().substring(1, countryCodeView.getText().toString().length()) + "-" + phoneNumberField.getText().toString();

            String password = passwordField.getText().toString();
            progressRequest = AccountManager.getInstance(this).loginMobilePassword(distinctId, password,
                    new SecretLoginCallback(this, this));
            progressRequest.showProgressPopup(getContentRoot());
        }
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(this, PrivatePolicyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 comes from openCountryPicker and carries the picked code in the
            // countryNum extra. Request code 2 passes RESULT_OK on to this activity's caller and
            // closes the screen. Other codes and non-OK results are ignored.
            switch (requestCode) {
                case 1:
                    String countryCode = data.getStringExtra("countryNum");
                    countryCodeView.setText(countryCode);
                    break;
                case 2:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void openCountryPicker() {
        startActivityForResult(new Intent(this, VerifySupportedCountriesActivity.class), 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any in-flight login when the screen stops; the field still holds the request
        // afterwards.
        if (progressRequest != null) progressRequest.cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                finish();
                break;
            case R.id.privacy_button:
                openPrivacyPolicy();
                break;
            case R.id.submit_button:
                login();
                break;
            case R.id.country_code_view:
                openCountryPicker();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
