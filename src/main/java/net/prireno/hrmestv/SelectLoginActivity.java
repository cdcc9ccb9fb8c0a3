/*
 * Phone-number login screen with a verification code, plus several third-party login buttons that
 * all go through the AccountManager singleton. The activity is the ResponseListener for every
 * login: onSuccess sends first-time users to FirstLoginActivity (request 3) and otherwise finishes
 * with RESULT_OK. Request codes 1, 3 and 4 pass a child's success on by finishing OK, code 2 fills
 * in the country code, and any other code is forwarded to the AccountManager. The SMS event
 * handler is registered in onCreate and unregistered in onDestroy, and an unfinished login request
 * is cancelled in onStop.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.facebook.FacebookSdk;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.handler.ErrorToastHandler;
import net.prireno.hrmestv.util.CountryCodes;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.view.BaseActivity;

public class SelectLoginActivity extends BaseActivity implements View.OnClickListener, ResponseListener<Void> {

    TextView countryCodeView;
    EditText phoneEditView;
    EditText passwordEditView;
    TextView sendCodeView;
    TextView loginButtonView;
    /**
     * Created on the first code request and reused after that. Cancelled in onDestroy.
     */
    ResendCodeTimer sendCodeTimer;

    AccountManager sessionManager;
    /**
     * Holds the running code-login request so onStop can cancel it. onFinish clears it.
     */
    ProgressRequest<?> pendingRequest;

    private View wechatLoginView;
    private View qqLoginView;
    private View weiboLoginView;
    private View facebookLoginView;

    private EventHandler smsEventHandler;
    private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

    private void openCountryPicker() {
        startActivityForResult(new Intent(this, VerifySupportedCountriesActivity.class), 2);
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(this, PrivatePolicyActivity.class));
    }

    private void openSecretLogin() {
        startActivityForResult(new Intent(this, SecretLoginActivity.class), 4);
    }

    private void sendVerifyCode() {
        // The selected state of the send view works as its enabled flag. It is cleared as soon as
        // a code is sent, so repeated taps during the 60 second countdown (1 second ticks) do
        // nothing.
        if (sendCodeView.isSelected()) {
            if (sendCodeTimer == null) {
                sendCodeTimer = new ResendCodeTimer(this, 60000L, 1000L);
            }
            sendCodeTimer.start();
            sendCodeView.setSelected(false);
            // Drops the first character of the displayed country code, e.g. "+86" becomes "86",
            // before passing it and the phone number to SMSSDK.
            String countryNum = countryCodeView.getText().toString().substring(1, countryCodeView.getText().toString().length());
            Log.d("PRIRENO_DEBUG", "onClickSendVerifyCode countryNum:" + countryNum + " mPhoneEditView.getText():" + phoneEditView.getText());
            SMSSDK.getVerificationCode(countryNum, phoneEditView.getText().toString());
        }
    }

    private void attemptLogin() {
        String phoneNum = phoneEditView.getText().toString().trim();
        String password = passwordEditView.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and nothing
        // is sent.
        if (phoneNum.length() == 0 || password.length() == 0) {
            return;
        }
        requestLogin();
    }

    private void requestLogin() {
        String countryNum = countryCodeView.getText().toString().substring(1, countryCodeView.getText().toString().length());
        String phoneNum = phoneEditView.getText().toString();
        // The country code and phone number are joined with a dash, e.g. "86" and "13800000000"
        // give "86-13800000000". The second argument is the trimmed text of the verify_code field.
        String loginNumber = countryNum + "-" + phoneNum;
        String password = passwordEditView.getText().toString().trim();
        pendingRequest = AccountManager.getInstance(this).loginMobileCode(loginNumber, password, new MobileCodeLoginCallback(this, this));
        // Shows a progress popup over the content root while the request runs. This activity
        // receives the outcome through its ResponseListener callbacks.
        pendingRequest.showProgressPopup(getContentRoot());
    }

    private void loginWithWechat() {
        // actionPending is a BaseActivity field. Once set it stops a second third-party login from
        // starting; no method in this class clears it.
        if (!actionPending) {
            actionPending = true;
            sessionManager.loginWithWeixin(this, this);
        }
    }

    private void loginWithFacebook() {
        if (!actionPending) {
            actionPending = true;
            sessionManager.loginWithFacebook(this, null, this);
        }
    }

    private void loginWithQq() {
        if (!actionPending) {
            actionPending = true;
            sessionManager.loginWithTwitter(this, this);
        }
    }

    private void loginWithWeibo() {
        if (!actionPending) {
            actionPending = true;
            sessionManager.loginWithWeibo(this, this);
        }
    }

    private void registerSmsHandler() {
        ErrorToastHandler errorHandler = new ErrorToastHandler(this);
        smsEventHandler = new SelectLoginSmsEventHandler(this, errorHandler);
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(Void result) {
        // First-time users finish setup first. Request code 3 then finishes this screen with
        // RESULT_OK when that setup succeeds.
        if (sessionManager.getUserSession().isFirstLogin()) {
            Intent intent = new Intent(this, FirstLoginActivity.class);
            intent.putExtra("fromFirstOrSetting", 1);
            startActivityForResult(intent, 3);
        } else {
            setResult(RESULT_OK);
            finish();
        }
        // Turns off the transition animation for whichever activity change just happened.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onError(ApiError error) {
        Log.w("PRIRENO_DEBUG", "Login failed: " + getString(error.getMessageResId()));
        // The same message resource is logged and shown to the user.
        Toast.makeText(this, error.getMessageResId(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onFinish() {
        pendingRequest = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_num:
                openCountryPicker();
                break;

            case R.id.login_privacy_policy:
                openPrivacyPolicy();
                break;

            case R.id.login_button:
                attemptLogin();
                break;

            case R.id.send_verify_code:
                sendVerifyCode();
                break;

            case R.id.loginWechat:
                loginWithWechat();
                break;

            case R.id.loginQq:
                loginWithQq();
                break;

            case R.id.loginWeibo:
                loginWithWeibo();
                break;

            case R.id.loginFacebook:
                loginWithFacebook();
                break;

            case R.id.secret_login_button:
                openSecretLogin();
                break;

            default:
                // Ids not handled here go to BaseActivity's click handling.
                super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case 2: // Select country code
                if (resultCode == RESULT_OK) {
                    String countryNumber = data.getStringExtra("countryNum");
                    countryCodeView.setText(countryNumber);
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case 4:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            default:
                // Results from the third-party login flows go to AccountManager, which reports
                // back through onSuccess or onError.
                sessionManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before the layout is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());

        setContentView(R.layout.activity_select_login);

        // register login views
        findViewById(R.id.loginWechat).setOnClickListener(this);
        wechatLoginView = findViewById(R.id.loginWechatLayout);

        qqLoginView = findViewById(R.id.loginQq);
        qqLoginView.setOnClickListener(this);

        weiboLoginView = findViewById(R.id.loginWeibo);
        weiboLoginView.setOnClickListener(this);

        facebookLoginView = findViewById(R.id.loginFacebook);
        facebookLoginView.setOnClickListener(this);

        // register Phone login view
        countryCodeView = (TextView) findViewById(R.id.country_num);
        countryCodeView.setOnClickListener(this);
        findViewById(R.id.secret_login_button).setOnClickListener(this);
        findViewById(R.id.login_privacy_policy).setOnClickListener(this);

        loginButtonView = (TextView) findViewById(R.id.login_button);
        loginButtonView.setText(getString(R.string.action_sign_in));
        loginButtonView.setOnClickListener(this);

        sendCodeView = (TextView) findViewById(R.id.send_verify_code);
        sendCodeView.setOnClickListener(this);

        phoneEditView = (EditText) findViewById(R.id.phone_num);
        passwordEditView = (EditText) findViewById(R.id.verify_code);

        phoneEditView.addTextChangedListener(phoneWatcher);
        passwordEditView.addTextChangedListener(passwordWatcher);

        sessionManager = AccountManager.getInstance(this);

        // The country code comes from the saved preference first, then from
        // CountryCodes.countryCallingCode, then from the country_hk string.
        String countryNumber = AccountPrefs.getInstance(this).getCountryCode();

        if (countryNumber != null) {
            countryCodeView.setText(countryNumber);
        } else if (CountryCodes.countryCallingCode != null) {
            countryCodeView.setText(CountryCodes.countryCallingCode);
        } else {
            countryCodeView.setText(getString(R.string.country_hk));
        }

        if (AccountPrefs.getInstance(this).getPhoneNumber() != null) {
            String phoneNumber = AccountPrefs.getInstance(this).getPhoneNumber();
            phoneEditView.setText(phoneNumber);
            int len = phoneEditView.getText().length();
            // Moves the cursor to the end of the pre-filled phone number.
            phoneEditView.setSelection(len);
        }

        registerSmsHandler();
        initLoginState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hide wechat login button if wechat is not installed
        if (!WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID").isWXAppInstalled()) {
            wechatLoginView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pendingRequest != null) {
            // Stops an unfinished login request when the screen leaves the foreground.
            pendingRequest.cancel();
        }
    }
}
