/*
 * Settings screen showing the session's invite code, phone, password status and inviter. Its rows
 * copy the code, log in or out, bind an inviter, set a password, verify a phone number and clear
 * the cache. Row labels and the selected and enabled states are all recomputed in onResume from
 * the session, so they reflect whatever changed in the screens launched from here;
 * onActivityResult itself only logs. The click handlers gate each launch on the same session
 * fields that onResume shows.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.CacheCleaner;
import net.prireno.hrmestv.view.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class SettingsActivity extends BaseActivity implements OnClickListener {

	private TextView nickText;
	private TextView phoneText;
	private TextView statusText;
	private TextView bindText;
	private FrameLayout loggedInPanel;
	private View bindRow;
	private View phoneRow;

	private AccountManager accountManager;
	/**
	 * Used for the size readout; clearCache clears through a separate instance and then reads the
	 * size from this one.
	 */
	private CacheCleaner cacheStore;

	/**
	 * Copies whatever nickText shows: the session's invite code when logged in, or the unspecified
	 * placeholder otherwise.
	 */
	private void copyNickToClipboard() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(null, nickText.getText());
		clipboard.setPrimaryClip(clip);
		Toast.makeText(getBaseContext(), getString(R.string.copy_nick_success), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Log.d("PRIRENO_DEBUG", "SettingsActivity onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
	}

	private void startFirstLogin() {
		// Opens only when no inviter is recorded, matching onResume, which disables the bind row
		// once one is set.
		if (StringUtils.isEmpty(accountManager.getUserSession().getInviteBy())) {
			Intent firstLoginIntent = new Intent(this, FirstLoginActivity.class);
			firstLoginIntent.putExtra("fromFirstOrSetting", 0);
			startActivityForResult(firstLoginIntent, 5);
		}
	}

	private void startSetPassword() {
		// Opens only with a bound mobile number, and sets the extra that puts SetPasswordActivity
		// into its null-mobile reset mode.
		if (!StringUtils.isEmpty(accountManager.getUserSession().getMobile())) {
			Intent setPasswordIntent = new Intent(this, SetPasswordActivity.class);
			setPasswordIntent.putExtra("noAccountOrAccountSetSecret", true);
			startActivityForResult(setPasswordIntent, 4);
		}
	}

	/**
	 * Chooses the mode by whether a mobile number is bound: usedType 2 with request 1 when one is,
	 * usedType 3 with request 2 when not.
	 */
	private void startPhoneVerify() {
		Intent bindAccountIntent = new Intent(this, PhoneNumVerifyActivity.class);
		if (!StringUtils.isEmpty(accountManager.getUserSession().getMobile())) {
			bindAccountIntent.putExtra("usedType", 2);
			startActivityForResult(bindAccountIntent, 1);
		} else {
			bindAccountIntent.putExtra("usedType", 3);
			startActivityForResult(bindAccountIntent, 2);
		}
	}

	private void clearCache() {
		CacheCleaner cache = new CacheCleaner(this);
		cache.clearAll();
		Toast.makeText(this, getResources().getString(R.string.clear_cache_hint), Toast.LENGTH_SHORT).show();
		((TextView) findViewById(R.id.cache_size_text)).setText(cacheStore.getFormattedSize());
	}

	/**
	 * The same row logs in when there is no session and offers logout when there is.
	 */
	private void onAccountRowClick() {
		if (!accountManager.getUserSession().isLoggedIn()) {
			startLogin();
		} else {
			showLogoutDialog();
		}
	}

	private void startLogin() {
		Intent selectIntent = new Intent(this, SelectLoginActivity.class);
		// Request 1 is also used by startPhoneVerify; since onActivityResult only logs, the two
		// are not told apart.
		startActivityForResult(selectIntent, 1);
		overridePendingTransition(R.anim.push_up_in, R.anim.no_change);
	}

	private void showLogoutDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getString(R.string.exit));
		dialog.setMessage(getString(R.string.exit_hint));
		// Cancel and confirm each get their own listener object, which handles that button's
		// action.
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new SettingsDialogListener(this));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.confirm), new SettingsLogoutListener(this));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nick_copy:
				copyNickToClipboard();
				break;
			case R.id.account_block:
				onAccountRowClick();
				break;
			case R.id.bind_block:
				startFirstLogin();
				break;
			case R.id.set_password:
				startSetPassword();
				break;
			case R.id.phone_block:
				startPhoneVerify();
				break;
			case R.id.clear_cache:
				clearCache();
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);

		nickText = (TextView) findViewById(R.id.nick_text);
		findViewById(R.id.nick_copy).setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.phone_text);
		statusText = (TextView) findViewById(R.id.status_text);
		bindText = (TextView) findViewById(R.id.bind_text);
		bindRow = findViewById(R.id.bind_block);
		bindRow.setOnClickListener(this);
		phoneRow = findViewById(R.id.set_password);
		phoneRow.setOnClickListener(this);
		findViewById(R.id.phone_block).setOnClickListener(this);
		findViewById(R.id.clear_cache).setOnClickListener(this);
		// The account row also serves as the logged-in panel; onResume keeps it shown when no one is
		// logged in, since its click then opens login.
		loggedInPanel = (FrameLayout) findViewById(R.id.account_block);
		loggedInPanel.setOnClickListener(this);

		accountManager = AccountManager.getInstance(this);
		cacheStore = new CacheCleaner(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		((TextView) findViewById(R.id.cache_size_text)).setText(cacheStore.getFormattedSize());
		// When logged out, every row shows a placeholder and the account panel stays, to open login.
		if (!accountManager.getUserSession().isLoggedIn()) {
			nickText.setText(getString(R.string.unspecified));
			phoneText.setText(getString(R.string.unbound));
			statusText.setText(getString(R.string.not_set_password));
			bindText.setText(getString(R.string.bind_invitor));
			bindRow.setSelected(true);
			loggedInPanel.setVisibility(View.VISIBLE);
		} else {
			nickText.setText(accountManager.getUserSession().getInvite());
			// An empty or null mobile number shows the unbound label instead.
			phoneText.setText(StringUtils.isEmpty(accountManager.getUserSession().getMobile()) ?
					getString(R.string.unbound) : accountManager.getUserSession().getMobile());
			statusText.setText(accountManager.getUserSession().isHasPwd() ?
					getString(R.string.set_password) : getString(R.string.not_set_password));
			// With no mobile number the password row is selected and disabled, so tapping it
			// cannot reach startSetPassword; with one it is unselected and enabled.
			phoneRow.setSelected(StringUtils.isEmpty(accountManager.getUserSession().getMobile()));
			if (StringUtils.isEmpty(accountManager.getUserSession().getMobile())) {
				phoneRow.setEnabled(false);
			} else {
				phoneRow.setEnabled(true);
			}
			bindText.setText(StringUtils.isEmpty(accountManager.getUserSession().getInviteBy()) ?
					getString(R.string.bind_invitor) : accountManager.getUserSession().getInviteBy());
			// The bind row works the other way round: it is selected and disabled once an inviter
			// is set, so startFirstLogin only runs while none is. When logged out, it is selected
			// but left enabled.
			bindRow.setSelected(!StringUtils.isEmpty(accountManager.getUserSession().getInviteBy()));
			if (!StringUtils.isEmpty(accountManager.getUserSession().getInviteBy())) {
				bindRow.setEnabled(false);
			} else {
				bindRow.setEnabled(true);
			}
			loggedInPanel.setVisibility(View.VISIBLE);
		}
	}
}
