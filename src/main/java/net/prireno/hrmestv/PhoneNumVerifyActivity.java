/*
 * Runs a phone-verification screen whose flow is chosen by the integer "usedType" extra. onCreate
 * reads that type, wires the views, and then sets the title and the country code and registers an
 * SMS SDK event handler; onDestroy unregisters the handler and cancels the countdown. The
 * send-code view asks the SMS SDK for a code and starts a 60-second countdown. The next view acts
 * once both fields are non-empty: type 1 opens SetPasswordActivity, while types 2 and 3 submit the
 * code through AccountManager. Each of these builds the mobile string as the country code without
 * its first character, a hyphen, and the typed number.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.handler.ErrorToastHandler;
import net.prireno.hrmestv.util.CountryCodes;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class PhoneNumVerifyActivity extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * Read once in onCreate and defaulting to 0. A value other than 1, 2 or 3 leaves the title and
     * country code untouched and makes the next step do nothing.
     */
    private int verifyType;
    private EventHandler smsEventHandler;
    TextView nextView;
    TextView countryCodeView;
    TextView sendCodeView;
    /**
     * Created on the first send and reused on later sends; onDestroy cancels it so it does not
     * keep ticking after the screen is gone.
     */
    VerifyCodeCountDownTimer countDownTimer;
    EditText phoneEdit;
    EditText codeEdit;
    AccountManager userManager;
    /**
     * Holds the most recent bind or register request and is replaced on each submit; onStop
     * cancels it.
     */
    ProgressRequest<?> pendingRequest;

    private TextWatcher phoneWatcher = new PhoneInputWatcher(this);
    private TextWatcher codeWatcher = new CodeInputWatcher(this);

    private void registerSmsHandler() {
        ErrorToastHandler errorHandler = new ErrorToastHandler(this);
        // The handler is kept in a field because onDestroy must unregister this same instance from
        // SMSSDK.
        smsEventHandler = new SmsEventHandler(this, errorHandler);

        SMSSDK.registerEventHandler(smsEventHandler);
    }

    private void updateTitle() {
        switch (verifyType) {
        case 1:
            setTitle(getString(R.string.reset_password));
            nextView.setText(getString(R.string.nextStep));
            break;

        case 2:
            setTitle(getString(R.string.bind_mobile));
            nextView.setText(getString(R.string.nextStep));
            break;

        case 3:
            setTitle(getString(R.string.register_title));
            nextView.setText(getString(R.string.register_next));
            break;

        default:
            break;
        }
    }

    /**
     * For type 2, the stored mobile is read as country code, hyphen, number and split at the first
     * hyphen: "86-12345" shows "+86" and "12345", and both views are locked. For type 3, the
     * cached code wins, then CountryCodes.countryCallingCode, then the resource default.
     */
    private void restoreCountryCode() {
        switch (verifyType) {
        case 2:
            // The stored mobile is expected to contain a hyphen, because the split position comes
            // from indexOf.
            int mobileIndex = userManager.getUserSession().getMobile().indexOf("-");
            countryCodeView.setText("+" + userManager.getUserSession().getMobile().substring(0, mobileIndex));
            phoneEdit.setText(userManager.getUserSession().getMobile().substring(mobileIndex + 1, userManager.getUserSession().getMobile().length()));
            countryCodeView.setEnabled(false);
            phoneEdit.setEnabled(false);
            break;

        case 3:
            String cachedCode = AccountPrefs.getInstance(this).getCountryCode();
            if (cachedCode != null) {
                countryCodeView.setText(cachedCode);
            } else if (CountryCodes.countryCallingCode != null) {
                countryCodeView.setText(CountryCodes.countryCallingCode);
            } else {
                countryCodeView.setText(getString(R.string.country_code));
            }
            break;

        default:
            break;
        }
    }

    private void chooseCountry() {
        Intent intent = new Intent(this, VerifySupportedCountriesActivity.class);
        // Request code 1 is matched in onActivityResult, which copies the returned "countryNum"
        // extra into the country view.
        startActivityForResult(intent, 1);
    }

    private void sendVerifyCode() {
        // The selected state of the send view serves as its enabled flag. It is cleared just below
        // while the countdown runs, so further taps return here until the view is selected again.
        if (!sendCodeView.isSelected())
            return;

        if (countDownTimer == null) {
            // The timer runs 60000 ms in 1000 ms ticks, which is 60 ticks.
            countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);
        }
        countDownTimer.start();
        sendCodeView.setSelected(false);
        // substring(1) drops the first character shown, the "+" that restoreCountryCode prepends,
        // so "+86" is sent as "86".
        String countryNum = countryCodeView.getText().toString().substring(1, countryCodeView
                .getText().toString().length());
        Log.d("PRIRENO_DEBUG", "onClickSendVerifyCode countryNum:" + countryNum + " mPhoneEditView.getText():" + phoneEdit.getText());
        SMSSDK.getVerificationCode(countryNum, phoneEdit.getText().toString());
    }

    private void checkInput() {
        // The selected state of the next view gates the step. Both trimmed fields (phone and code)
        // must be non-empty, otherwise the tap is ignored.
        if (!nextView.isSelected())
            return;

        String password = phoneEdit.getText().toString().trim();
        String confirm = codeEdit.getText().toString().trim();
        if ((password.length() != 0) && (confirm.length() != 0)) {
            proceedToNextStep();
        }
    }

    private void proceedToNextStep() {
        switch (verifyType) {
        case 1:
            Intent intent = new Intent(PhoneNumVerifyActivity.this, SetPasswordActivity.class);
            // SetPasswordActivity receives the false flag and the "code-number" mobile string. Its
            // OK result on request code 2 closes this screen with RESULT_OK.
            intent.putExtra("noAccountOrAccountSetSecret", false);
            intent.putExtra("mobileNum", countryCodeView.getText().toString().substring(1, countryCodeView
                    .getText().toString().length())
                    + "-"
                    + phoneEdit.getText().toString());
            startActivityForResult(intent, 2);
            break;

        case 2:
            submitBindCode();
            break;

        case 3:
            submitRegisterCode();
            break;

        default:
            break;
        }
    }

    /**
     * Used for type 2. It sends the mobile string and the trimmed code through sendSmsCode with
     * BindMobileCallback, keeps the request so onStop can cancel it, and shows its progress popup
     * over the content root.
     */
    private void submitBindCode() {
        String mobileNum = countryCodeView.getText().toString().substring(1, countryCodeView
                .getText().toString().length())
                + "-"
                + phoneEdit.getText().toString();

        String code = codeEdit.getText().toString().trim();
        pendingRequest = AccountManager.getInstance(this).sendSmsCode(mobileNum, code, new BindMobileCallback(this, this));
        pendingRequest.showProgressPopup(getContentRoot());
    }

    /**
     * Used for type 3. It calls bindMobile, and SaveMobileCallback also receives the built mobile
     * string.
     */
    private void submitRegisterCode() {
        String mobileNum = countryCodeView.getText().toString().substring(1, countryCodeView.getText().toString().length())
                    + "-" + phoneEdit.getText().toString();
        String code = codeEdit.getText().toString().trim();
        pendingRequest = AccountManager.getInstance(this).bindMobile(mobileNum, code, new SaveMobileCallback(this, this, mobileNum));
        pendingRequest.showProgressPopup(getContentRoot());
    }

    @Override
    protected void onStepChanged(int stepId) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for example after backing out, is ignored for every
        // request code.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
        case 1:
            // With an OK result on request 1, data is expected to carry the "countryNum" extra.
            String newCountryCode = data.getStringExtra("countryNum");
            countryCodeView.setText(newCountryCode);
            break;

        case 2:
        // Request codes 2, 3 and 4 are handled alike: this screen passes RESULT_OK to its caller
        // and closes.
        case 3:
        case 4:
            setResult(RESULT_OK);
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.verifyPhoneSendCode:
            sendVerifyCode();
            break;

        case R.id.verifyPhoneCountry:
            chooseCountry();
            break;

        case R.id.verifyPhoneNext:
            checkInput();
            break;

        default:
            // Clicks on any other view fall through to BaseActivity.
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_resetpw);
        this.verifyType = getIntent().getIntExtra("usedType", 0);

        countryCodeView = (TextView) findViewById(R.id.verifyPhoneCountry);
        countryCodeView.setOnClickListener(this);
        nextView = (TextView) findViewById(R.id.verifyPhoneNext);
        nextView.setOnClickListener(this);
        sendCodeView = (TextView) findViewById(R.id.verifyPhoneSendCode);
        sendCodeView.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.verifyPhoneInput);
        codeEdit = (EditText) findViewById(R.id.verifyPhoneSecret);
        phoneEdit.addTextChangedListener(phoneWatcher);
        codeEdit.addTextChangedListener(codeWatcher);

        userManager = AccountManager.getInstance(this);

        // The order matters: the views and userManager must be assigned before these calls,
        // because updateTitle writes to nextView and type 2 in restoreCountryCode reads the user
        // session.
        updateTitle();
        restoreCountryCode();
        registerSmsHandler();
        initCommonViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("PRIRENO_DEBUG", "PhoneNumVerifyActivity onDestroy");
        SMSSDK.unregisterEventHandler(smsEventHandler);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }
}
