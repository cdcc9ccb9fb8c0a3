/*
 * Shows the About screen. It fills a label with the installed versionName. Taps on four rows
 * either open a new screen (policy, introduction, agreement) or start an update check through
 * UpdateManager. onCreate makes this activity the click listener for all four rows, and onClick
 * dispatches on the view id, passing any other id to BaseActivity.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.cache.UpdateManager;
import net.prireno.hrmestv.view.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void handleError(int messageId) {
    }

    private void openPrivatePolicy() {
        startActivity(new Intent(this, PrivatePolicyActivity.class));
    }

    private void openIntroduction() {
        startActivity(new Intent(this, IntroductionActivity.class));
    }

    private void openAgreement() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    private void checkUpdate() {
        UpdateManager.getInstance(this).checkForUpdate(this, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.private_policy:
                openPrivatePolicy();
                break;
            case R.id.introduction:
                openIntroduction();
                break;
            case R.id.agreement:
                openAgreement();
                break;
            case R.id.version_check:
                checkUpdate();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
		String version = null;
        try {
            PackageManager manager = getPackageManager();
            // Flag 0 asks PackageManager for basic package info only, and the lookup is for this
            // app's own package name.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          	// version stays null
        }
        // Registering must come after setContentView, since findViewById looks up views in the
        // inflated activity_about layout.
        findViewById(R.id.introduction).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
        findViewById(R.id.private_policy).setOnClickListener(this);
        findViewById(R.id.version_check).setOnClickListener(this);
        TextView versionText = (TextView) findViewById(R.id.current_version);
        // The label is the localized prefix string followed directly by the version value, with no
        // separator added here.
        versionText.setText(getString(R.string.text_current_version)
                + version);
    }

}
